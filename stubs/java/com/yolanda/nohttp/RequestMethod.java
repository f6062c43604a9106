// Stand-in for NoHttp 1.x (com.yolanda.nohttp.RequestMethod).
package com.yolanda.nohttp;

public enum RequestMethod {
    GET, POST
}
