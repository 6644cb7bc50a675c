/*
 * Holds two config strings, qq and version, exposed through getters only; nothing in the class
 * sets them.
 */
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

    public String getVersion() {
        return version;
    }

}
