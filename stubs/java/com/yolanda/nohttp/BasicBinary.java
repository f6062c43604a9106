// Stand-in for NoHttp 1.x (com.yolanda.nohttp.BasicBinary): a Binary read from an InputStream.
package com.yolanda.nohttp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

public abstract class BasicBinary implements Binary {

    private final String mFileName;

    protected BasicBinary(String fileName) {
        mFileName = fileName;
    }

    protected abstract InputStream getInputStream() throws IOException;

    @Override
    public String getFileName() {
        return mFileName;
    }

    @Override
    public String getMimeType() {
        String mimeType = URLConnection.guessContentTypeFromName(mFileName);
        return mimeType == null ? "application/octet-stream" : mimeType;
    }

    /**
     * Copies the stream in one pass, without the upload-progress callbacks and cancelling that
     * NoHttp's BasicBinary offers.
     */
    @Override
    public void writeTo(OutputStream out) throws IOException {
        InputStream in = getInputStream();
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
        }
    }
}
