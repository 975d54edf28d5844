package com.torromex.okrt.android.testsupport

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.application.OkrtInitializer
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.sp.OkrCommonSp
import com.torromex.okrt.android.ui.base.TaskAtEmployeeCacheMgr
import com.torromex.okrt.android.ui.login.fregment.MyHandlerRefreshData
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.stubserver.StubServer
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import okhttp3.OkHttpClient
import java.time.Duration

/** Drives the app as a person would: the server stand-in, screens started by intent, waiting, typing, clicking. */
object AppDriver {
    /** One server for the whole run (also the client-IP lookup's): httpManager reads its address once, when first used. */
    val server: StubServer by lazy {
        StubServer.start(0).also {
            System.setProperty("okrt.baseUrl", it.baseUrl())
            System.setProperty("okrt.clientIpUrl", it.baseUrl() + "cityjson?ie=utf-8")
        }
    }

    private val errors = mutableListOf<Throwable>()

    /**
     * Starts the server, records every uncaught exception (then hands it to the app's own handler) and
     * leaves the app signed out. [agreed]: the privacy policy was agreed at an earlier start, so this start's
     * initializer (OkrtInitializer) set up the SDKs.
     */
    fun begin(agreed: Boolean = true) {
        server
        errors.clear()
        val appHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            synchronized(errors) { errors += e }
            appHandler?.uncaughtException(t, e)
        }
        // a new process: the member picker's company cache (kept for the app's lifetime) starts empty
        TaskAtEmployeeCacheMgr::class.java.getDeclaredField("employeeList").apply { isAccessible = true }.set(TaskAtEmployeeCacheMgr, null)
        MyHandlerRefreshData.callback = null // and no screen of an earlier test's is there to take its messages
        MyApplication.getInstance().token = ""
        MyApplication.getInstance().userPojo = null
        OkrCommonSp.commonSp.token = ""
        if (agreed) {
            OkrCommonSp.commonSp.agreement = "OK"
            OkrtInitializer().create(RuntimeEnvironment.getApplication())
        }
    }

    /** The screens this test opened, in order. */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    /**
     * Ends the test as its process would end: the requests its screens still have under way are answered
     * (with the token they were sent with) and handled, then its screens are destroyed, so nothing of this
     * test reaches the next one (an old screen's late request, sent after the next test signed out, would
     * be answered 40101 and clear the next test's token).
     */
    fun end() {
        val until = System.currentTimeMillis() + 5000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        } while (!requestsAnswered() && System.currentTimeMillis() < until)
        opened.asReversed().forEach { if (!it.get().isDestroyed) it.destroy() }
        opened.clear()
        shadowOf(Looper.getMainLooper()).idle()
        synchronized(errors) { if (errors.isNotEmpty()) throw AssertionError("uncaught exception", errors.first()) }
    }

    /** No request of the app's is in flight (its HTTP client has none running or queued). */
    fun requestsAnswered(): Boolean {
        val calls = (httpManager::class.java.getDeclaredField("okHttpClient").apply { isAccessible = true }.get(httpManager) as OkHttpClient).dispatcher
        return calls.runningCallsCount() + calls.queuedCallsCount() == 0
    }

    /** Runs the main looper (and the clock, for animations) until the condition holds. */
    fun waitUntil(what: String = "condition", timeoutMs: Long = 15000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (cond()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T {
        val controller: ActivityController<T> =
            if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)
        return controller.setup().get().also { opened += controller }
    }

    /** The screen as Android makes it anew on a turn of the device (its state saved and restored); the new instance. */
    fun recreate(activity: Activity): Activity =
        opened.first { it.get() === activity }.recreate().get().also { shadowOf(Looper.getMainLooper()).idle() }

    /** The screen the activity started next (waits for it), opened as Android would from its intent. */
    fun next(from: Activity, timeoutMs: Long = 15000): Activity {
        var intent: Intent? = null
        waitUntil("a screen after ${from.javaClass.simpleName}", timeoutMs) {
            intent = shadowOf(from).nextStartedActivity; intent != null
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent!!.component!!.className) as Class<Activity>
        return open(cls, intent)
    }

    /** Every visible text on the screen, dialogs included, top to bottom. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v !is EditText && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        dialogs(activity).forEach { d -> d.dialog?.window?.decorView?.let { walk(it) } }
        return out
    }

    fun dialogs(activity: Activity): List<DialogFragment> =
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<DialogFragment>() ?: emptyList()

    /** The view and every view below it. */
    fun views(root: View): List<View> = listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The texts shown below the view (not those typed into fields). */
    fun shown(root: View): List<String> =
        views(root).filterIsInstance<TextView>().filter { it !is EditText && it.isShown && it.text.isNotBlank() }.map { it.text.toString() }

    /** The shown text view (not a field) below the view that reads exactly this. */
    fun withText(root: View, text: String): TextView? =
        views(root).filterIsInstance<TextView>().firstOrNull { it !is EditText && it.isShown && it.text.toString() == text }

    /** The list row holding the view. */
    fun row(v: View): View { var c: View = v; while (c.parent !is RecyclerView) c = c.parent as View; return c }

    /** MainActivity with a page chosen from its 更多 sheet (the sheet shows a few rows at a time: scrolled down to the one wanted). */
    fun <F : Fragment> morePage(title: String, cls: Class<F>): Pair<MainActivity, F> {
        val main = open(MainActivity::class.java)
        val tabs = main.binding.footerLinear
        waitUntil("the bottom tabs") { (tabs.adapter?.itemCount ?: 0) == 5 && tabs.findViewHolderForAdapterPosition(4) != null }
        click(tabs.findViewHolderForAdapterPosition(4)!!.itemView)
        val more = main.binding.includeBottomDialog.recyclermore
        waitUntil("the more sheet") { (more.adapter?.itemCount ?: 0) > 0 }
        waitUntil("$title in the more sheet") { withText(more, title) != null || run { more.scrollToPosition(more.adapter!!.itemCount - 1); false } }
        click(row(withText(more, title)!!))
        var page: F? = null
        waitUntil("the $title page") { page = main.supportFragmentManager.fragments.filterIsInstance(cls).firstOrNull { it.isResumed }; page != null }
        return main to page!!
    }

    fun type(view: EditText, text: String) { view.setText(text) }

    fun click(view: View) {
        check(view.performClick()) { "nothing handles a click on $view" }
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The list's row at [position] as a person sees it: laid out, shown and given room; null if it isn't. */
fun shownRow(list: RecyclerView, position: Int): View? =
    list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { it.isShown && it.height > 0 }
