/*
 * Adds fixed client headers and the current login token to every outgoing request, then reshapes
 * the response so callers get a JSON envelope of status, message and data. Server 500 and 503
 * replies and I/O failures become HTTP 200 responses whose body carries the error status. A 404
 * keeps its code but gets a similar body. Other responses pass through with their body read fully
 * and rewrapped.
 */
package com.torromex.okrt.android.https;

import android.util.Log;

import com.torromex.okrt.android.application.MyApplication;

import java.io.IOException;
import java.net.InetAddress;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LogInterceptor implements Interceptor {
    private String TAG = "okhttp";


    @Override
    public Response intercept(Chain chain) {
        Request request = chain.request();
        Request request2;
        // The token is read again for each request, so a change of login shows on the next call
        // without rebuilding the client.
        String token = MyApplication.getInstance().getToken();
        request2 = request.newBuilder()
                .header("User-Agent", "android-2.10.6")
                .header("Authorization", token)
                .header("Content-Type","application/json;charset=UTF-8")
                .header("Client-Version", "2.10.6")
                .build();

        long t1 = System.nanoTime();//请求发起的时间
        try {
            Response response = chain.proceed(request2);
            long t2 = System.nanoTime();//收到响应的时间
            MediaType mediaType = response.body().contentType();

            // 根据返回的状态码进行处理
            if (response.code() == 404) {
                Log.e(TAG, "网络错误状态码 " + response.code() + "        " + request.url());
                response.body().close();
                return response.newBuilder()
                        .code(404)
                        .body(ResponseBody.create(mediaType, "{\"status\":" + 404 + ",\"message\":\"网络错误\",\"data\":null}"))
                        .build();
            } else if (response.code() == 500 || response.code() == 503) {
                String body = "{\"status\":" + response.code() + ",\"message\":\"网络错误\",\"data\":null}";
                Log.e(TAG, "网络错误状态码 " + response.code() + "        " + request.url());
                response.body().close();
                // The code is rewritten to 200 so Retrofit treats the reply as successful and
                // hands it to the caller's normal result path, where the status field still holds
                // 500 or 503.
                return response.newBuilder().code(200)
                        .body(ResponseBody.create(mediaType, body))
                        .build();
            } else {
                // string() consumes the body, so a new body is built from the same text and
                // content type before the response is returned.
                String body = response.body().string();
                return response.newBuilder()
                        .body(ResponseBody.create(mediaType, body))
                        .build();
            }
        } catch (IOException e) {
            // A network failure yields a synthetic response built on the unmodified request, which
            // reports status 500 in its body.
            final Response.Builder builder = new Response.Builder();
            builder.code(200);
            builder.request(request);
            builder.message("io异常");
            builder.protocol(Protocol.HTTP_1_1);
            builder.body(ResponseBody.create(MediaType.get("application/json;charset=UTF-8"),
                    "{\"status\":500,\"message\":\"网络错误\",\"data\":null}"));
            return builder.build();
        }

    }


    /**
     * 判断当前网络是否连接可用
     *
     * @return false表示不可用
     */
    private boolean isInternetAvailable() {
        try {
            boolean res = InetAddress.getByName("google.com").equals("");
            return (!res);
        } catch (Exception e) {
            return false;
        }
    }
}
