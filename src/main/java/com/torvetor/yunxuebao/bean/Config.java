package com.torvetor.yunxuebao.bean;

/**
 * 应用配置：客服 QQ 和版本号
 */
public class Config {

    private String qq;
    private String version;

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
