/*
 * Shows a course overview web page inside a WebView. initView builds the page address, adding the
 * application's current token as a "token" query parameter. It then configures the WebView in
 * initWeb and loads the address. initWeb runs before loadUrl so the settings and clients apply to
 * that first load. The inner view client keeps navigation inside the same WebView and resets its
 * layout height to wrap the content after each page finishes.
 */
package com.torromex.okrt.android.ui.main.classroom

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.FragmentCourseOverviewBinding
import com.torromex.okrt.android.ui.base.BaseFragment
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class CourseOverviewFragment : BaseFragment() {
    /**
     * Nulled in onDestroyView so the fragment holds no reference to destroyed views.
     */
    private var binding: FragmentCourseOverviewBinding? = null
    lateinit var web: WebView
    lateinit var url: String
    var webSettings: WebSettings? = null

    override fun getContentView(): View? {
        binding = FragmentCourseOverviewBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
    }


    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        web = rootView.findViewById<WebView>(R.id.wv_overview_details)

        // The !! throws if the literal cannot be parsed as an HTTP or HTTPS URL.
        val httpUrl = "https://app.okrt.example/mobile/courseOverview".toHttpUrlOrNull()!!

        val builder = httpUrl.newBuilder()

        // The token is read once when the view is created, so a later token change only takes
        // effect when the view is rebuilt.
        builder.addQueryParameter("token", MyApplication.getInstance().token)

        val urlWithToken = builder.build()

        url = urlWithToken.toString()
        //webView初始化
        initWeb()

        //加载url
        web.loadUrl(url)
    }


    override fun onResume() {
        super.onResume()
    }



    private fun initWeb() {

        webSettings = web.getSettings()
        webSettings?.saveFormData = true
        webSettings?.savePassword = true
        webSettings?.useWideViewPort = true //设定支持viewport
        webSettings?.loadWithOverviewMode = true  //自适应屏幕
        webSettings?.javaScriptEnabled = true //设置支持js
        webSettings?.javaScriptCanOpenWindowsAutomatically = true // 自动打开窗口
        webSettings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings?.setSupportZoom(true)

        // mixedContentMode exists from API 21 on, hence the version check; compatibility mode lets
        // the WebView decide, per content type, whether HTTP content on an HTTPS page loads.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        webSettings?.setRenderPriority(WebSettings.RenderPriority.HIGH) // 提高渲染的优先级
        webSettings?.setCacheMode(WebSettings.LOAD_DEFAULT)

        webSettings?.setAppCacheEnabled(true)
        webSettings?.setDatabaseEnabled(true)

        webSettings?.setDomStorageEnabled(true)

        webSettings?.setAppCacheMaxSize(8 * 1024 * 1024) //设置缓冲大小为8M

        //5.0以上允许第三方Cookie
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookie acceptance is set for this WebView only.
            val cookieManager: CookieManager = CookieManager.getInstance()
            cookieManager.setAcceptThirdPartyCookies(web, true)
        }

        web.setWebViewClient(MyWebViewClient())
        web.setWebChromeClient(MyWebChromeClient())
    }

    inner class MyWebViewClient : WebViewClient() {
        /**
         * Returning true tells the WebView that the app handled the navigation, and reloading the
         * URL in the same WebView keeps links from leaving this screen; a null url is ignored but
         * still reported as handled.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            url?.let {
                this@CourseOverviewFragment.web.loadUrl(it);
            }
            return true;
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // New params are set after every finished page: full width, with the height wrapping
            // the rendered content.
            web.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    inner class MyWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    companion object {
        /**
         * 实例化对象。用于获得CourseOverviewFragment对象。
         *
         * @param info 界面上需要显示的信息。
         * @return 返回实例化的CourseOverviewFragment对象。
         */
        @JvmStatic
        fun newInstance(info: String): CourseOverviewFragment {
            // The given string is stored in the arguments under the "overUrl" key.
            val fragment = CourseOverviewFragment()
            val bundle = Bundle()
            bundle.putString("overUrl", info)
            fragment.arguments = bundle
            return fragment
        }
    }
}
