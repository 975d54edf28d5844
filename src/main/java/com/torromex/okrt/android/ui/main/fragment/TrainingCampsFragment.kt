/*
 * Fragment that loads a fixed page into a WebView, with JavaScript and DOM storage on and
 * wide-viewport layout. The user's token is added as a query parameter only when the app holds
 * one. Every link the page follows is loaded back into the same WebView. The WebView is destroyed
 * when the fragment's view goes away.
 */
package com.torromex.okrt.android.ui.main.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.FragmentTrainingCampsBinding
import com.torromex.okrt.android.ui.base.BaseFragment
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * 训练营: the OKR training camp page (the same H5 page as the drawer's training camp entry),
 * shown in the tab with the user's token; links open in the page.
 */
class TrainingCampsFragment : BaseFragment() {

    private var binding: FragmentTrainingCampsBinding? = null

    override fun getContentView(): View? {
        binding = FragmentTrainingCampsBinding.inflate(layoutInflater)
        return binding?.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        binding?.wvTrainCamps?.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Loading the URL here and returning true keeps each navigation inside this
                    // WebView instead of handing it to another app.
                    view.loadUrl(url)
                    return true
                }
            }
            // The URL is parsed with OkHttp so the token can be added as an encoded query
            // parameter next to the existing from parameter.
            val url = TRAINING_CAMPS_URL.toHttpUrl().newBuilder()
            // With a null token, the page is loaded without a token parameter.
            MyApplication.getInstance().token?.let { url.addQueryParameter("token", it) }
            loadUrl(url.build().toString())
        }
    }

    override fun onDestroyView() {
        // The WebView is destroyed while the binding still refers to it; the binding is cleared
        // only afterwards.
        binding?.wvTrainCamps?.destroy()
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val TRAINING_CAMPS_URL = "https://app.company.example/helpH5/publicclass?from=Android"
    }
}
