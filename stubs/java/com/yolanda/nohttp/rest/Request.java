// Stand-in for NoHttp 1.x (com.yolanda.nohttp.rest.Request): a request with its form fields and file parts.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Binary;
import com.yolanda.nohttp.RequestMethod;

import java.util.List;
import java.util.Map;

public interface Request<T> {

    void add(String key, String value);

    void add(String key, long value);

    void add(String key, Binary binary);

    /** Every binary becomes its own part under the same key. */
    void add(String key, List<Binary> binaries);

    /** Every entry is sent, so an IdentityHashMap may carry one key text more than once. */
    void add(Map<String, String> params);

    String url();

    RequestMethod getRequestMethod();

    /** Fields in the order added; a value is a String or a Binary. */
    List<Map.Entry<String, Object>> getParams();

    T parseResponse(byte[] body, String charset) throws Exception;
}
