/*
 * Stand-in for com.aliyun.vodplayer.utils.HttpClientUtil (the Aliyun VOD player SDK, which no
 * registry serves): a plain HTTP GET over HttpURLConnection.
 */
package com.aliyun.vodplayer.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpClientUtil {

    /**
     * Returns the body of a 2xx reply. Any other reply comes back as
     * {"StatusCode": http code, "ResponseStr": error body}. A network failure throws.
     */
    public static String doGet(String url) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("GET");
            int statusCode = connection.getResponseCode();
            if (statusCode >= 200 && statusCode < 300) {
                return read(connection.getInputStream());
            }
            InputStream errorStream = connection.getErrorStream();
            JSONObject error = new JSONObject();
            error.put("StatusCode", statusCode);
            error.put("ResponseStr", errorStream == null ? "" : read(errorStream));
            return error.toString();
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        StringBuilder body = new StringBuilder();
        Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
        try {
            char[] buffer = new char[4096];
            int count;
            while ((count = reader.read(buffer)) != -1) {
                body.append(buffer, 0, count);
            }
        } finally {
            reader.close();
        }
        return body.toString();
    }
}
