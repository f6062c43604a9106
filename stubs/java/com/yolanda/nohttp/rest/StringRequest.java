// Stand-in for NoHttp 1.x (com.yolanda.nohttp.rest.StringRequest): a request whose reply is read as text.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Binary;
import com.yolanda.nohttp.RequestMethod;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StringRequest implements Request<String> {

    private final String mUrl;
    private final RequestMethod mRequestMethod;
    private final List<Map.Entry<String, Object>> mParams = new ArrayList<>();

    public StringRequest(String url, RequestMethod requestMethod) {
        mUrl = url;
        mRequestMethod = requestMethod;
    }

    private void put(String key, Object value) {
        mParams.add(new AbstractMap.SimpleImmutableEntry<>(key, value));
    }

    @Override
    public void add(String key, String value) {
        put(key, value == null ? "" : value);
    }

    @Override
    public void add(String key, long value) {
        put(key, String.valueOf(value));
    }

    @Override
    public void add(String key, Binary binary) {
        put(key, binary);
    }

    @Override
    public void add(String key, List<Binary> binaries) {
        for (Binary binary : binaries) {
            put(key, binary);
        }
    }

    @Override
    public void add(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            add(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public String url() {
        return mUrl;
    }

    @Override
    public RequestMethod getRequestMethod() {
        return mRequestMethod;
    }

    @Override
    public List<Map.Entry<String, Object>> getParams() {
        return mParams;
    }

    @Override
    public String parseResponse(byte[] body, String charset) throws Exception {
        return new String(body, charset);
    }
}
