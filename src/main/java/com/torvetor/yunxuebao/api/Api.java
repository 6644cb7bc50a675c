/*
 * Builds and caches a single Retrofit ApiService for the current base URL, and derives image URLs
 * from that same URL. apiService() reads getBaseUrl() on each call and rebuilds the service only
 * when the normalised URL differs from the one cached in sBaseUrl. imageUrl() drops the trailing
 * slash so that a path starting with / joins without a double slash.
 */
package com.torvetor.yunxuebao.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 接口入口。服务地址取系统属性 yunxuebao.api，未设置时为 http://localhost:8080/，
 * 在创建接口对象时读取（地址变了就重新创建）。服务器给的图片路径以 / 开头，拼在同一地址后面。
 */
public class Api {

    public static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    private static String sBaseUrl;
    private static ApiService sApiService;

    /**
     * Synchronized so that the check and the two assignments below happen under one lock, and two
     * threads cannot build and publish different services at once.
     */
    public static synchronized ApiService apiService() {
        String baseUrl = getBaseUrl();
        if (sApiService == null || !baseUrl.equals(sBaseUrl)) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    // 回调在主线程
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
            sApiService = retrofit.create(ApiService.class);
            sBaseUrl = baseUrl;
        }
        return sApiService;
    }

    /**
     * 服务地址，以 / 结尾
     */
    public static String getBaseUrl() {
        String baseUrl = System.getProperty("yunxuebao.api", DEFAULT_BASE_URL);
        return baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    /**
     * 服务器给的图片路径（以 / 开头）转成完整地址
     */
    public static String imageUrl(String path) {
        String baseUrl = getBaseUrl();
        return baseUrl.substring(0, baseUrl.length() - 1) + path;
    }
}
