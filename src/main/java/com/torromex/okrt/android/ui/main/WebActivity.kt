/*
 * Shows a document in a WebView and lets the user download it. onCreate reads an optional "model"
 * extra, a JSON AnnexInfoModel parsed with Gson, and an optional "url" extra into lateinit fields.
 * It then wires the back and download buttons and configures the WebView through initWeb. onResume
 * loads the page each time the activity comes back to the foreground, and it prefers the model's
 * previewUrl over the plain url. gotoDownload hands an AnnexInfoModel to DownloadManager, and it
 * builds one from url when no model was passed.
 */
package com.torromex.okrt.android.ui.main

import android.os.Build
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.WebActivityBinding
import com.torromex.okrt.android.downloadlibrary.download.DownloadManager
import com.torromex.okrt.android.downloadlibrary.inteface.ProgressListener
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.util.PermissionUtils
import com.google.gson.Gson

class WebActivity : BaseActivity() {
    lateinit var web: WebView
    var webSettings: WebSettings? = null
    var baseUrl: String = "https://view.officeapps.live.com/op/view.aspx?src="
    private lateinit var binding: WebActivityBinding
    lateinit var model: AnnexInfoModel
    lateinit var url: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        web = findViewById(R.id.web_main)
        // Whichever extra is present decides the branch taken later, and the isInitialized checks
        // in gotoDownload and onResume keep a field that was never set from being read.
        intent?.getStringExtra("model")?.let {
            model = Gson().fromJson(it, AnnexInfoModel::class.java)
        }
        intent?.getStringExtra("url")?.let {
            url = it
        }
        binding.backFinish.setOnClickListener { finish() }
        binding.tvDownload.setOnClickListener {
            // The download starts only from the callback handed to PermissionUtils with the
            // storage permission request.
            PermissionUtils().requestStoragePermission(this) {
                gotoDownload()
            }
        }
        initWeb()
    }

    fun gotoDownload() {
        // A passed model wins over url. If the model has no downloadUrl, nothing is downloaded and
        // the url branch is not tried.
        if (::model.isInitialized) {
            if (model.downloadUrl != null) {
                // The builder gets context, lifecycle, model and listener before startDownload.
                // Only completion is shown to the user, and progress updates are ignored.
                DownloadManager.getInstance().setContext(this)
                    .setLifeCycle(lifecycle)
                    .setAnnexModel(model)
                    .setListener(object : ProgressListener {
                        override fun onDownLoadSucc(filePath: String) {
                            showToast("下载完成")
                        }

                        override fun onDownloading(
                            progress: Int,
                            downloadSize: Long,
                            totalSize: Long
                        ) {

                        }
                    })
                    .startDownload()
            }
        } else if (::url.isInitialized) {
            // Assigning the field means later calls here and in onResume take the model branch
            // instead of the url branch.
            model = AnnexInfoModel().apply {
                downloadUrl = url
            }
            DownloadManager.getInstance().setContext(this)
                .setLifeCycle(lifecycle)
                .setAnnexModel(model)
                .setListener(object : ProgressListener {
                    override fun onDownLoadSucc(filePath: String) {
                        showToast("下载完成")
                    }

                    override fun onDownloading(
                        progress: Int,
                        downloadSize: Long,
                        totalSize: Long
                    ) {

                    }
                })
                .startDownload()
        }

    }


    fun initWeb() {
        webSettings = web.settings
        webSettings?.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK // 优先使用缓存
        webSettings?.setSaveFormData(true) // 保存表单数据
        webSettings?.setSavePassword(true) // 保存密码
        webSettings?.useWideViewPort = true //将图片调整到适合webview的大小
        webSettings?.loadWithOverviewMode = true // 缩放至屏幕的大小
        webSettings?.javaScriptEnabled = true //支持js
        webSettings?.javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新窗口
        webSettings?.setSupportZoom(true) //支持缩放，默认为true。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        webSettings?.setRenderPriority(WebSettings.RenderPriority.HIGH) //提高渲染的优先级
        // This later assignment replaces the cache mode set above, so LOAD_DEFAULT is the one in
        // effect.
        webSettings?.cacheMode = WebSettings.LOAD_DEFAULT // 缓存模式
        // 开启 Application Caches 功能
        webSettings?.setAppCacheEnabled(true)
        // 开启 database storage API 功能
        webSettings?.setDatabaseEnabled(true)
        // 开启 DOM storage API 功能
        webSettings?.setDomStorageEnabled(true)
        webSettings?.setAppCacheMaxSize(8 * 1024 * 1024.toLong()) // 缓存最多可以有8M
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(web, true)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from another screen reloads the page. A model
        // without a previewUrl loads nothing.
        if (::model.isInitialized) {
            model.previewUrl?.let {
                web.loadUrl(it)
            }
        } else if (::url.isInitialized) {
            web.loadUrl(url)
        }

    }


}
