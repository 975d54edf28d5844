/*
 * Runs at app startup under the androidx Startup Initializer contract and sets up third-party
 * SDKs. Crash reporting, push, analytics, key-value storage and phone verification start only when
 * the stored agreement value equals "OK". The social-platform share keys are configured on every
 * run. The process name read from /proc decides whether this process uploads crash reports.
 */
package com.torromex.okrt.android.application

import android.content.Context
import android.os.Process
import android.text.TextUtils
import androidx.startup.Initializer
import cn.jiguang.api.utils.JCollectionAuth
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jpush.android.api.JPushInterface
import com.torromex.okrt.android.sp.OkrCommonSp
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.PlatformConfig
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

class OkrtInitializer: Initializer<Any?> {

    override fun create(context: Context) {
        //同意隐私政策后才能初始化
        if (OkrCommonSp.commonSp.agreement == "OK"){
            val packageName = context.packageName
            val processName = getProcessName(Process.myPid())
            val strategy = CrashReport.UserStrategy(context)
            // Only a process whose name matches the package name, or whose name could not be read,
            // uploads crash reports; a process named "<package>:push" does not.
            strategy.isUploadProcess = processName == null || processName == packageName

            //初始化腾讯Bugly
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy)

            //开启极光智能推送
            JPushInterface.setSmartPushEnable(context,true)
            //禁止SDK主动唤醒
            JCollectionAuth.enableAutoWakeup(context,false)
            // 关闭日志
            JPushInterface.setDebugMode(false)
            // 初始化 JPush
            JPushInterface.init(context)
            JCollectionAuth.setAuth(context,true)
            // 初始化 UMeng SDK
            UmInitConfig().UMinit(context.applicationContext)
            //MMKV初始化
            MMKV.initialize(context.applicationContext)
            //埋点
            MyApplication.mixpanel = MixpanelAPI.getInstance(context.applicationContext, MIXPANEL_TOKEN)
            //手动统计页面-开启
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL)
            JVerificationInterface.setDebugMode(false)
            // The callback body is empty, so the result of the verification init is ignored.
            JVerificationInterface.init(context) { code, result ->

            }
        }



        //配置微信平台
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET")
        //配置微信文件提供者
        PlatformConfig.setWXFileProvider("com.torromex.okrt.android.fileProvider")

        //配置钉钉平台
        PlatformConfig.setDing("YOUR_DING_APP_KEY")
        //配置新浪平台
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "http://sns.whalecloud.com")
    }


    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        // The empty list means no other initializer has to run before this one.
        return ArrayList()
    }

    /**
     * 获取当前进程名
     * @param pid    进程号
     * @return       进程名
     */
    private fun getProcessName(pid: Int): String? {
        var reader: BufferedReader? = null
        try {
            // The cmdline file separates its arguments with NUL bytes. The trim predicate drops
            // every character up to and including space, so trailing NUL bytes are removed from
            // the name.
            reader = BufferedReader(FileReader("/proc/" + pid + "/cmdline"))
            var processName = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim { it <= ' ' }
            }
            return processName
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
        }
        return null
    }

    /**
     * The property is declared after create, but it is set in the constructor, so it is already
     * assigned when create reads it.
     */
    val MIXPANEL_TOKEN:String = "YOUR_MIXPANEL_TOKEN"

}
