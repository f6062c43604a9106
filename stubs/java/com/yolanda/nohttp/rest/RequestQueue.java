// Stand-in for NoHttp 1.x (com.yolanda.nohttp.rest.RequestQueue): runs requests over HttpURLConnection on
// worker threads and delivers each result on the main thread with its `what` id.
package com.yolanda.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yolanda.nohttp.Binary;
import com.yolanda.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class RequestQueue {

    private static final String UTF8 = "UTF-8";

    private final ExecutorService mExecutor;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public RequestQueue(int threadPoolSize) {
        mExecutor = Executors.newFixedThreadPool(threadPoolSize, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "NoHttp");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Response<T> response = execute(request);
                // Real NoHttp also calls onStart and onFinish on the listener around each request;
                // this stub only calls onSucceed or onFailed, once per request.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSucceed()) {
                            listener.onSucceed(what, response);
                        } else {
                            listener.onFailed(what, response);
                        }
                    }
                });
            }
        });
    }

    private static <T> Response<T> execute(Request<T> request) {
        HttpURLConnection connection = null;
        try {
            List<Map.Entry<String, Object>> params = request.getParams();
            boolean post = request.getRequestMethod() == RequestMethod.POST;
            String url = request.url();
            if (!post) {
                String query = encodeForm(params);
                if (query.length() > 0) {
                    url += (url.indexOf('?') >= 0 ? "&" : "?") + query;
                }
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod(request.getRequestMethod().name());
            if (post) {
                connection.setDoOutput(true);
                if (hasBinary(params)) {
                    String boundary = "----NoHttp" + UUID.randomUUID().toString().replace("-", "");
                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    OutputStream out = connection.getOutputStream();
                    writeMultipart(out, params, boundary);
                    out.close();
                } else {
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(encodeForm(params).getBytes(UTF8));
                    out.close();
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] body = readAll(in);
            T result = request.parseResponse(body, charsetOf(connection.getContentType()));
            return new RestResponse<>(code, result, null);
        } catch (Exception e) {
            return new RestResponse<>(-1, null, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static boolean hasBinary(List<Map.Entry<String, Object>> params) {
        for (Map.Entry<String, Object> entry : params) {
            if (entry.getValue() instanceof Binary) {
                return true;
            }
        }
        return false;
    }

    /** Text fields only; file parts are left out. */
    private static String encodeForm(List<Map.Entry<String, Object>> params) throws IOException {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> entry : params) {
            if (entry.getValue() instanceof String) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(URLEncoder.encode(entry.getKey(), UTF8)).append('=')
                        .append(URLEncoder.encode((String) entry.getValue(), UTF8));
            }
        }
        return builder.toString();
    }

    private static void writeMultipart(OutputStream out, List<Map.Entry<String, Object>> params, String boundary) throws IOException {
        for (Map.Entry<String, Object> entry : params) {
            StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append('"');
            if (entry.getValue() instanceof Binary) {
                Binary binary = (Binary) entry.getValue();
                head.append("; filename=\"").append(binary.getFileName()).append("\"\r\n")
                        .append("Content-Type: ").append(binary.getMimeType()).append("\r\n\r\n");
                out.write(head.toString().getBytes(UTF8));
                binary.writeTo(out);
            } else {
                head.append("\r\nContent-Type: text/plain; charset=utf-8\r\n\r\n").append((String) entry.getValue());
                out.write(head.toString().getBytes(UTF8));
            }
            out.write("\r\n".getBytes(UTF8));
        }
        out.write(("--" + boundary + "--\r\n").getBytes(UTF8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, len);
                }
            } finally {
                in.close();
            }
        }
        return bytes.toByteArray();
    }

    private static String charsetOf(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.regionMatches(true, 0, "charset=", 0, 8)) {
                    return part.substring(8).replace("\"", "").trim();
                }
            }
        }
        return UTF8;
    }

    private static class RestResponse<T> implements Response<T> {

        private final int mCode;
        private final T mResult;
        private final Exception mException;

        RestResponse(int code, T result, Exception exception) {
            mCode = code;
            mResult = result;
            mException = exception;
        }

        @Override
        public T get() {
            return mResult;
        }

        @Override
        public boolean isSucceed() {
            return mException == null && mCode >= 200 && mCode < 300;
        }

        @Override
        public int responseCode() {
            return mCode;
        }

        @Override
        public Exception getException() {
            return mException;
        }
    }
}
