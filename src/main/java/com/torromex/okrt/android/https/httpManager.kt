/*
 * Builds one shared OkHttp client and one Retrofit instance on top of it, then creates three API
 * interfaces from that Retrofit so every request shares the same connection pool, timeouts and
 * interceptor. The object is initialised once, on first access, so the base URL is read from the
 * system property "okrt.baseUrl" at that moment only, with a fixed fallback host. Responses decode
 * through Gson, and the RxJava2 adapter lets interface methods return RxJava2 types.
 */
package com.torromex.okrt.android.https

import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.ConnectionPool
import okhttp3.EventListener
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object httpManager {

        /**
         * Reads time out after 30 seconds, while connects and writes get 60. The pool keeps up to
         * 100 idle connections, each for just 2 seconds. Failed connections are retried, and both
         * event-listener hooks only defer to the base class.
         */
        private val okHttpClient = OkHttpClient.Builder()
                .eventListener(object : EventListener() {
                    override fun callStart(call: Call) {
                        super.callStart(call)
                    }
                    override fun callEnd(call: Call) {
                        super.callEnd(call)
                    }
                })
                .readTimeout(30, TimeUnit.SECONDS)//设置读取超时时间
                .connectTimeout(60, TimeUnit.SECONDS)//设置请求超时时间
                .writeTimeout(60, TimeUnit.SECONDS)//设置写入超时时间

                .addInterceptor(LogInterceptor())
                .connectionPool(ConnectionPool(100, 2, TimeUnit.SECONDS))
                .retryOnConnectionFailure(true)
                .build()

        private val gson = GsonBuilder()
                .create()
        /**
         * Changing the "okrt.baseUrl" property after the first use of this object has no effect,
         * because the URL is captured here once.
         */
        private val retrofit = Retrofit.Builder()
                .baseUrl(System.getProperty("okrt.baseUrl", "https://service.example"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()

        /**
         * All three services share this Retrofit, so they share its base URL, converter and
         * client.
         */
        val service: OKRService = retrofit.create(OKRService::class.java)

        val meetingService: MeetingService = retrofit.create(MeetingService::class.java)

        val apiUrl: ApiUrl = retrofit.create(ApiUrl::class.java)
}
