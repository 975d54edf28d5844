/*
 * Supplies a transformer that runs an Observable's work on RxJava's IO scheduler and delivers its
 * items on the main thread, through a scheduler that posts to a main-looper Handler.
 */
package com.torromex.okrt.android.https;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx 线程切换：请求在 IO 线程执行，结果回到主线程
 */
public class RxHelper {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private static final Scheduler MAIN_THREAD = Schedulers.from(MAIN_HANDLER::post);

    public static <T> ObservableTransformer<T, T> observableIO2Main(Context context) {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(MAIN_THREAD);
    }
}
