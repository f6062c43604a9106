// Stand-in for NoHttp 1.x (com.yolanda.nohttp.rest.Response): the outcome of one request.
package com.yolanda.nohttp.rest;

public interface Response<T> {

    /** The parsed reply body (also for a non-2xx reply), or null when no reply was read. */
    T get();

    /** True for a 2xx reply read without error. */
    boolean isSucceed();

    /** The HTTP status code, or -1 when no reply was read. */
    int responseCode();

    /** The error that stopped the request, or null. */
    Exception getException();
}
