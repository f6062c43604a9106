// Stand-in for NoHttp 1.x (com.yolanda.nohttp.Binary): a file part of a multipart/form-data request.
package com.yolanda.nohttp;

import java.io.IOException;
import java.io.OutputStream;

public interface Binary {

    String getFileName();

    String getMimeType();

    void writeTo(OutputStream out) throws IOException;
}
