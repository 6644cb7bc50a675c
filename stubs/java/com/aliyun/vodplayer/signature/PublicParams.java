/*
 * Stand-in for com.aliyun.vodplayer.signature.PublicParams (the Aliyun VOD player SDK, which no
 * registry serves): the common parameters of a signed cloud API request.
 */
package com.aliyun.vodplayer.signature;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public class PublicParams {
    private final String accessKeyId;

    public PublicParams(String accessKeyId, String accessSecret) {
        this.accessKeyId = accessKeyId;
    }

    /**
     * A new, modifiable map each call, with a fresh nonce and the current UTC time.
     */
    public Map<String, String> getParams() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));

        Map<String, String> params = new HashMap<>();
        params.put("Format", "JSON");
        params.put("AccessKeyId", accessKeyId);
        params.put("SignatureMethod", "HMAC-SHA1");
        params.put("SignatureVersion", "1.0");
        params.put("SignatureNonce", UUID.randomUUID().toString());
        params.put("Timestamp", format.format(new Date()));
        return params;
    }
}
