// Stand-in for NoHttp 1.x (com.yolanda.nohttp.rest.OnResponseListener): called on the main thread.
package com.yolanda.nohttp.rest;

public interface OnResponseListener<T> {

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);
}
