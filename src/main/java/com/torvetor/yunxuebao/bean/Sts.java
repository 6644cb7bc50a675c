/*
 * Holds the three parts of a temporary credential. Only securityToken has a setter, so the key id
 * and secret cannot be changed through this class.
 */
package com.torvetor.yunxuebao.bean;

/**
 * 视频点播用的临时凭证
 */
public class Sts {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }
}
