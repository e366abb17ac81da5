package com.lanviza.library.http;

import java.io.File;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fields of one request: text values, and files or streams sent as file parts.
 */
public class HttpParams {
    private final Map<String, String> values = new LinkedHashMap<>();
    private final Map<String, Object> files = new LinkedHashMap<>();

    public HttpParams() {
    }

    public HttpParams(Map<String, String> values) {
        if (values != null) {
            // The values are copied, so the caller's map may change afterwards.
            this.values.putAll(values);
        }
    }

    /** A null value is left out of the request. */
    public void put(String key, String value) {
        if (value != null) {
            values.put(key, value);
        }
    }

    public void put(String key, File file) {
        // Unlike text values, a null file or stream is kept.
        files.put(key, file);
    }

    public void put(String key, InputStream stream) {
        files.put(key, stream);
    }

    public Map<String, String> getValues() {
        // This returns the live map, not a copy, and the same holds for getFiles.
        return values;
    }

    /** Each value is a File or an InputStream. */
    public Map<String, Object> getFiles() {
        return files;
    }
}
