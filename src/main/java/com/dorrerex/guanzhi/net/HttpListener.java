package com.dorrerex.guanzhi.net;

import com.yolanda.nohttp.rest.Response;

/**
 * Callback for one request; `what` is the id passed when the request was started.
 */
public interface HttpListener<T> {

    /**
     * succeed.
     *
     * @param what     用来标志请求, 当一个{@link Fragment} 或Activity实现多个网络请求时,我们用他来区分他们,如果不是这样处理,可以不用理会他.
     * @param response 服务器响应体.
     */
    void onSucceed(int what, Response<T> response);

    /**
     * failed.
     *
     * @param what     用来标志哪个请求, 当一个{@link Fragment} 或Activity实现多个网络请求时,我们用他来区分他们,如果不是这样处理,可以不用理会他.
     * @param response 服务器响应体.
     */
    void onFailed(int what, Response<T> response);
}
