package com.torromex.okrt.android.https;

/**
 * RxJava 接口 {@link ApiUrl} 的入口，与协程接口共用 httpManager 的 Retrofit（同一 OkHttp、拦截器、Gson）
 */
public class RetrofitUtils {

    public static ApiUrl getApiUrl() {
        return httpManager.INSTANCE.getApiUrl();
    }
}
