/*
 * Initializes Umeng analytics and sharing for the given context: registers the app key, the okrt
 * channel and the phone device type, then share-platform credentials with the file provider
 * authority. Umeng's own crash capture is turned off, leaving uncaught exceptions to the handler
 * chain set up in MyApplication.onCreate, and page statistics are collected automatically.
 */
package com.torromex.okrt.android.application;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class UmInitConfig {
    public void UMinit(Context context) {
        // 初始化SDK
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "okrt", UMConfigure.DEVICE_TYPE_PHONE, "");

        //新浪微博，微信分享
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.torromex.okrt.android.fileProvider");
        //新浪微博
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
        PlatformConfig.setSinaFileProvider("com.torromex.okrt.android.fileProvider");
        //钉钉
        PlatformConfig.setDing("YOUR_DINGTALK_APP_ID");
        PlatformConfig.setDingFileProvider("com.torromex.okrt.android.fileProvider");

        //关闭友盟的崩溃捕获
        MobclickAgent.setCatchUncaughtExceptions(false);
        UMConfigure.setProcessEvent(true);

        /**
         * 设置Activity页统计模式
         */
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

    }
}
