/*
 * Stand-in for com.aliyun.vodplayer.signature.RequestSigner (the Aliyun VOD player SDK, which no
 * registry serves): signs a cloud API GET request with HMAC-SHA1 over its canonical query.
 */
package com.aliyun.vodplayer.signature;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class RequestSigner {
    private final String accessSecret;

    public RequestSigner(String accessKeyId, String accessSecret) {
        this.accessSecret = accessSecret;
    }

    /**
     * Returns the complete URL: baseUrl, the query of both maps sorted by key and percent-encoded,
     * and its Signature, Base64(HMAC-SHA1(secret + "&", method + "&%2F&" + encoded query)).
     */
    public String sign(String baseUrl, String httpMethod, Map<String, String> publicParams, Map<String, String> privateParams) {
        Map<String, String> allParams = new TreeMap<>(publicParams);
        allParams.putAll(privateParams);

        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : allParams.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(percentEncode(param.getKey())).append('=').append(percentEncode(param.getValue()));
        }

        String stringToSign = httpMethod + "&" + percentEncode("/") + "&" + percentEncode(query.toString());
        String signature;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec((accessSecret + "&").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            signature = Base64.encodeToString(mac.doFinal(stringToSign.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return baseUrl + "?" + query + "&Signature=" + percentEncode(signature);
    }

    /**
     * RFC 3986 encoding: URLEncoder's form encoding with "+", "*" and "%7E" put right.
     */
    private static String percentEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
