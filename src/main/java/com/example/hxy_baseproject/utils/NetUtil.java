package com.example.hxy_baseproject.utils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Request helpers: GET URLs with their query, and multipart form parts.
 */
public class NetUtil {

    /**
     * url with the key/value pairs appended as its query ("?k=v&..." or "&k=v..." when url has a
     * query already), each value URL-encoded; a null value is sent empty.
     */
    public static String appendParams(String url, Object... keyValues) {
        StringBuilder builder = new StringBuilder(url == null ? "" : url);
        if (keyValues == null) {
            return builder.toString();
        }
        boolean hasQuery = builder.indexOf("?") >= 0;
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            builder.append(hasQuery ? '&' : '?');
            hasQuery = true;
            builder.append(encode(String.valueOf(keyValues[i]))).append('=');
            if (keyValues[i + 1] != null) {
                builder.append(encode(String.valueOf(keyValues[i + 1])));
            }
        }
        return builder.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    public static MultipartBody.Part CreatePart(String name, Object value) {
        return MultipartBody.Part.createFormData(name, String.valueOf(value));
    }

    public static MultipartBody.Part CreateFilePart(String name, String filePath) {
        File file = new File(filePath);
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }
}
