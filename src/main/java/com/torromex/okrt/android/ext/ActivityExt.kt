/*
 * Helpers for starting activities: three openActivity overloads take the target by type, by class
 * or as a ready Intent, and Activity extensions open WebActivity2 with a URL and a title. The
 * overloads follow the same steps: return on a null context, add NEW_TASK when the context is not
 * an Activity, start the activity, and pass an ActivityNotFoundException to a callback. The web
 * helpers build help-page URLs with OkHttp's HttpUrl, adding either the user's and company's
 * details or the app token as query parameters.
 */
package com.torromex.okrt.android.ext

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.LogUtils
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.DefaultCompanyInfo
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.main.WebActivity2
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The reified T gives the target class at the call site, so a caller writes
 * openActivity<WebActivity2>() instead of passing a Class.
 */
inline fun <reified T> Context?.openActivity(
    noinline block: Intent.() -> Unit = {},
    noinline onException: (Exception) -> Unit = {}
) {
    // A null receiver returns silently: no intent is built and onException is not called.
    this ?: return
    val intent = Intent(this, T::class.java)
    // Starting an activity from a non-Activity context, such as the application, requires
    // FLAG_ACTIVITY_NEW_TASK.
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // The block runs after the flag is set, so it can add extras or change the flags.
    intent.block()
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        LogUtils.d(e)
        onException(e)
    }
}

/**
 * Takes the target class at runtime and only accepts BaseActivity subclasses; otherwise it follows
 * the same steps as the reified overload.
 */
fun Context?.openActivity(
    clazz: Class<out BaseActivity>,
    block: Intent.() -> Unit = {},
    onException: (Exception) -> Unit = {}
) {
    this ?: return
    val intent = Intent(this, clazz)
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.block()
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        LogUtils.d(e)
        onException(e)
    }
}

fun Context?.openActivity(
    intent: Intent,
    onException: (Exception) -> Unit = {}
) {
    this ?: return
    try {
        // The flag is added to the caller's own Intent, so the caller sees that change afterwards.
        if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        LogUtils.d(e)
        onException(e)
    }
}

/**
 * The URL and title are fixed here, and no user or company data is added.
 */
fun Activity.toWebObjectivesLandingActivity() {
    var intent = Intent(this,WebActivity2::class.java)
    intent.putExtra("URL", "https://app.company.example/helpH5/publicclass?from=Android")
    intent.putExtra("TITLE", "OKR目标落地训练营")
    startActivity(intent)
}

/** The help page [page] with the user's and company's details as its query. */
private fun helpH5Url(page: String, userInfo: DefaultCompanyInfo) = "https://app.company.example/helpH5/$page".toHttpUrl().newBuilder()
        .addQueryParameter("userName", "${userInfo.userInfo?.name}")
        .addQueryParameter("mobile", "${userInfo.userInfo?.username}")
        .addQueryParameter("companyId", "${userInfo.userInfo?.companyId}")
        .addQueryParameter("companyName", "${userInfo.userInfo?.companyName}")
        .addQueryParameter("type", "app")

/**
 * 预约演示
 */
fun Activity.toOrderShow(userInfo: DefaultCompanyInfo) {
    var intent = Intent(this, WebActivity2::class.java)

    // If userInfo.userInfo is null, each of its four parameters carries the text null, because a
    // string template renders null that way.
    val url = helpH5Url("applyDemo", userInfo)
    // build() gives the encoded URL; like every helper here, it passes the URL and the title under
    // the extras URL and TITLE.
    intent.putExtra("URL", url.build().toString())
    intent.putExtra("TITLE", "预约演示")
    startActivity(intent)
}

/**
 * 获取报价
 */
fun Activity.toApplyPrice(userInfo: DefaultCompanyInfo) {
    var intent = Intent(this, WebActivity2::class.java)

    val url = helpH5Url("applyPrice", userInfo)
    intent.putExtra("URL", url.build().toString())
    intent.putExtra("TITLE", "获取报价")
    startActivity(intent)
}

/**
 * 申请延期
 */
fun Activity.toApplyDelay(userInfo: DefaultCompanyInfo) {
    var intent = Intent(this, WebActivity2::class.java)

    val url = helpH5Url("applyDelay", userInfo)
    intent.putExtra("URL", url.build().toString())
    intent.putExtra("TITLE", "申请延期")
    startActivity(intent)
}

/**
 * 帮助
 */
fun Activity.toHelp() {
    var intent = Intent(this, WebActivity2::class.java)
    val url = "https://alidocs.dingtalk.com/i/p/w0oXWQEjJEEpDG1J"
    // Parsing and rebuilding with HttpUrl adds no parameters, and toHttpUrl throws
    // IllegalArgumentException for a malformed URL.
    intent.putExtra("URL", url.toHttpUrl().newBuilder().build().toString())
    intent.putExtra("TITLE", "帮助")
    startActivity(intent)
}

/**
 * 联系我们
 */
fun Activity.toContactUs() {
    var intent = Intent(this, WebActivity2::class.java)
    val url = "https://app.company.example/helpH5/contactUs".toHttpUrl().newBuilder()
    // The application's current token becomes a query parameter, so the page opens for the
    // signed-in user.
    url.addQueryParameter("token", MyApplication.getInstance().token)
    intent.putExtra("URL", url.build().toString())
    intent.putExtra("TITLE", "联系我们")
    startActivity(intent)
}

/**
 * 版本更新
 */
fun Activity.toVersionUpdating() {
    var intent = Intent(this, WebActivity2::class.java)
    val url = "https://app.company.example/helpH5/versionUpdating".toHttpUrl().newBuilder()
    url.addQueryParameter("token", MyApplication.getInstance().token)
    intent.putExtra("URL", url.build().toString())
    intent.putExtra("TITLE", "版本更新")
    startActivity(intent)
}

/**
 * 成长旅程
 */
fun Activity.toGrowthJourney() {
    var intent = Intent(this, WebActivity2::class.java)
    val url = "https://app.company.example/helpH5/growthJourney".toHttpUrl().newBuilder()
    url.addQueryParameter("token", MyApplication.getInstance().token)
    intent.putExtra("URL", url.build().toString())
    intent.putExtra("TITLE", "成长旅程")
    startActivity(intent)
}
