// Stand-in for NoHttp 1.x (com.yolanda.nohttp.NoHttp): entry point for requests and request queues.
package com.yolanda.nohttp;

import android.content.Context;

import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.StringRequest;
import com.yolanda.nohttp.rest.Request;

public class NoHttp {

    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Request<String> createStringRequest(String url, RequestMethod requestMethod) {
        return new StringRequest(url, requestMethod);
    }

    public static RequestQueue newRequestQueue() {
        return newRequestQueue(3);
    }

    /** Worker threads run the requests; results come back on the main thread. */
    public static RequestQueue newRequestQueue(int threadPoolSize) {
        if (sContext == null) {
            throw new IllegalStateException("NoHttp.initialize(Context) was not called");
        }
        return new RequestQueue(threadPoolSize);
    }
}
