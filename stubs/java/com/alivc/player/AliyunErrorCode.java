/*
 * Stand-in for com.alivc.player.AliyunErrorCode (the Aliyun VOD player SDK, which no registry
 * serves): the errors the play-info and video-config requests report.
 */
package com.alivc.player;

import android.content.Context;

public enum AliyunErrorCode {
    ALIVC_ERR_DATA_ERROR(4001, "数据错误"),
    ALIVC_ERR_AUTH_EXPIRED(4002, "鉴权过期"),
    ALIVC_ERR_QEQUEST_MTS_SERVER_ERROR(4003, "请求媒体处理服务出错"),
    ALIVC_ERR_QEQUEST_SAAS_SERVER_ERROR(4004, "请求点播服务出错"),
    ALIVC_ERR_NO_NETWORK(4005, "网络不可用"),
    ALIVC_ERR_REQUEST_ERROR(4006, "请求出错");

    private final int code;
    private final String description;

    AliyunErrorCode(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    /**
     * The context may be null; the text does not depend on it.
     */
    public String getDescription(Context context) {
        return description;
    }
}
