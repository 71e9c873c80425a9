/*
 * Collects request parts, keyed by form field name, into a map of OkHttp RequestBody values for
 * multipart uploads. Callers chain addParameter calls after newBuilder and then take the map from
 * bulider.
 */
package com.brivomex.fashionshow.baselib.data;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpParameterBuilder {

    private final Map<String, RequestBody> mParams = new HashMap<>();

    public static HttpParameterBuilder newBuilder() {
        return new HttpParameterBuilder();
    }

    public HttpParameterBuilder addParameter(String key, Object value) {
        if (value instanceof File) {
            File file = (File) value;
            // For a file, the key is extended with a quoted filename suffix, so that a key placed
            // in a form-data name attribute also carries the file name; for example, avatar with
            // a.jpg becomes avatar"; filename="a.jpg.
            mParams.put(key + "\"; filename=\"" + file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file));
        } else if (value != null) {
            // Any other non-null value is sent as its String.valueOf text, and null values are
            // skipped entirely.
            mParams.put(key, RequestBody.create(MediaType.parse("text/plain"), String.valueOf(value)));
        }
        return this;
    }

    /**
     * Returns the live map rather than a copy, so later addParameter calls still change what the
     * caller holds.
     */
    public Map<String, RequestBody> bulider() {
        return mParams;
    }
}
