package com.torvetor.yunxuebao.bean;

/**
 * 轮播广告；bannerPath 为以 / 开头的图片路径
 */
public class Ad {
    public String bannerPath;
}
