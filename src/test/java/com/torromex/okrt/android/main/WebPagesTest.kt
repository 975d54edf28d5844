/*
 * Checks the web pages reached from the drawer, from the free-limit card and from the 训练营 tab,
 * each by its title and the exact URL its WebView loaded. `page` clicks a view on the main screen,
 * takes the `WebActivity2` that starts next, and reads its single shown title together with the
 * shadow WebView's last loaded URL. The drawer pages carry only the URL-encoded token. The
 * free-limit card's pages carry the user's name, mobile number, company id, company name and
 * `type=app` as query parameters. Setting a past expiry date on the company is what makes that
 * card appear.
 */
package com.torromex.okrt.android.main

import android.view.View
import android.webkit.WebView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.testsupport.AppDriver
import com.torromex.okrt.android.testsupport.AppDriver.click
import com.torromex.okrt.android.testsupport.AppDriver.server
import com.torromex.okrt.android.testsupport.SignedIn
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.main.WebActivity2
import com.torromex.okrt.android.ui.main.fragment.TrainingCampsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder

/** The drawer's and the free-limit card's pages in WebActivity2, and the 训练营 tab. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    @Before fun setUp() = AppDriver.begin()
    @After fun tearDown() = AppDriver.end()

    /** Clicks the view on the main screen; returns the title and the address the page opened shows. */
    private fun page(main: MainActivity, id: Int): Pair<String, String> {
        // Each call consumes the next started activity, so the checks must click one view at a
        // time and read its page before the next click.
        click(main.findViewById<View>(id)!!)
        val web = AppDriver.next(main) as WebActivity2
        // `single` requires the title view to show exactly one text.
        return AppDriver.shown(web.findViewById(R.id.title)!!).single() to
            shadowOf(web.findViewById<WebView>(R.id.web_main)!!).lastLoadedUrl
    }

    @Test
    fun theDrawersPagesOpenWithTheirAddresses() {
        val me = SignedIn("13900042501", "王网页", "网页科技")
        // the company's free plan ran out: the home shows the free-limit card with its demo, quote and delay pages
        server.set("companies", me.companyId, "expireDate", "2020-01-01 00:00:00")
        val main = AppDriver.open(MainActivity::class.java)
        AppDriver.waitUntil("the free-limit card") { main.binding.clFreeLimit.root.isShown }
        // The expected URLs hold the token in URLEncoder form, so the app has to encode the token
        // the same way for the equalities to hold.
        val token = URLEncoder.encode(me.token, "UTF-8")
        val h5 = "https://app.company.example/helpH5/"
        assertEquals("帮助" to "https://alidocs.dingtalk.com/i/p/w0oXWQEjJEEpDG1J", page(main, R.id.menu_help_tv))
        assertEquals("联系我们" to "${h5}contactUs?token=$token", page(main, R.id.menu_contact_tv))
        assertEquals("版本更新" to "${h5}versionUpdating?token=$token", page(main, R.id.menu_version_tv))
        assertEquals("成长旅程" to "${h5}growthJourney?token=$token", page(main, R.id.menu_grow_tv))
        // The name and the company name are percent-encoded as UTF-8, and the parameters keep this
        // order, so the whole query string is compared exactly.
        val who = "userName=%E7%8E%8B%E7%BD%91%E9%A1%B5&mobile=13900042501&companyId=${me.companyId}" +
            "&companyName=%E7%BD%91%E9%A1%B5%E7%A7%91%E6%8A%80&type=app"
        // All three pages of the free-limit card share the same query string and differ only in
        // their path.
        assertEquals("预约演示" to "${h5}applyDemo?$who", page(main, R.id.ib_order_show))
        assertEquals("获取报价" to "${h5}applyPrice?$who", page(main, R.id.ib_get_price))
        assertEquals("申请延期" to "${h5}applyDelay?$who", page(main, R.id.ib_apply_delay))
    }

    @Test
    fun aCompanyNameWithAnAmpersandStaysOneParameter() {
        val me = SignedIn("13900042502", "王网页", "研发&设计")
        server.set("companies", me.companyId, "expireDate", "2020-01-01 00:00:00")
        val main = AppDriver.open(MainActivity::class.java)
        AppDriver.waitUntil("the free-limit card") { main.binding.clFreeLimit.root.isShown }
        val (_, url) = page(main, R.id.ib_order_show)
        // Unencoded, the `&` would split the name into two parameters. URLEncoder turns it into
        // `%26`, so the URL must end with the whole encoded name followed by `&type=app`.
        assertTrue(url, url.endsWith("&companyName=${URLEncoder.encode("研发&设计", "UTF-8")}&type=app"))
    }

    @Test
    fun theTrainingCampTabOpensItsPageWithMyToken() {
        val me = SignedIn("13900041201")
        // `morePage` reaches the tab through the 更多 sheet and returns the main screen and the
        // fragment; only the fragment is used here.
        val (_, camp) = AppDriver.morePage("训练营", TrainingCampsFragment::class.java)
        val url = shadowOf(camp.requireView().findViewById<WebView>(R.id.wv_train_camps)!!).lastLoadedUrl
        // `from=Android` precedes the token, and the comparison is exact, so parameter order
        // matters.
        assertEquals("https://app.company.example/helpH5/publicclass?from=Android&token=${URLEncoder.encode(me.token, "UTF-8")}", url)
        assertTrue(camp.requireView().findViewById<WebView>(R.id.wv_train_camps)!!.isShown)
    }
}
