/*
 * Shows an attachment's name with no preview and offers a download button. Like the picture
 * screen, it reads a JSON model and/or a url extra, and the model takes priority. Download
 * callbacks write to a LiveData of ApiState.State, which onCreate observes and passes to
 * ApiState.handleDefaultState. Only the model branch updates that state.
 */
package com.torromex.okrt.android.ui.main

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.torromex.okrt.android.databinding.ActivityPreviewUnsupportedBinding
import com.torromex.okrt.android.downloadlibrary.download.DownloadManager
import com.torromex.okrt.android.downloadlibrary.inteface.ProgressListener
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.ui.base.BaseActivity
import com.google.gson.Gson

class PreviewUnsupportedActivity : BaseActivity() {
    /**
     * This is set only when a "model" extra is present, and it also supplies the title.
     */
    lateinit var model: AnnexInfoModel
    lateinit var url: String

    private lateinit var binding: ActivityPreviewUnsupportedBinding
    /**
     * Download callbacks on the model path post SHOW_LOADING while data arrives and HIDE_LOADING
     * on success.
     */
    val state = MutableLiveData<ApiState.State>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewUnsupportedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.getStringExtra("model")?.let {
            this.model = Gson().fromJson(it, AnnexInfoModel::class.java)
        }

        intent?.getStringExtra("url")?.let {
            url = it
        }

        binding.backFinish.setOnClickListener {
            finish()
        }
        // No storage permission is requested here before downloading, unlike the picture screen.
        binding.tvDownload.setOnClickListener {
            if(this::model.isInitialized){
                model.downloadUrl?.let {
                    DownloadManager.getInstance().setContext(this)
                        .setLifeCycle(lifecycle)
                        .setAnnexModel(model)
                        .setListener(object : ProgressListener {
                            override fun onDownloading(
                                progress: Int,
                                downloadSize: Long,
                                totalSize: Long
                            ) {
                                state.value = ApiState.State.SHOW_LOADING
                            }

                            override fun onDownLoadSucc(filePath: String) {
                                state.value = ApiState.State.HIDE_LOADING
                                showToast("下载完成")
                            }

                        }).startDownload()
                }
            }else if(this::url.isInitialized){
                // Here no fileCategory is set, and this listener leaves state untouched. Because
                // model is now initialized, a second click takes the model branch, which does
                // update state.
                model = AnnexInfoModel()
                model.downloadUrl = url
                DownloadManager.getInstance().setContext(this)
                    .setLifeCycle(lifecycle)
                    .setAnnexModel(model)
                    .setListener(object : ProgressListener {
                        override fun onDownloading(
                            progress: Int,
                            downloadSize: Long,
                            totalSize: Long
                        ) {
                        }

                        override fun onDownLoadSucc(filePath: String) {
                            showToast("下载完成")
                        }

                    }).startDownload()
            }
        }

        // The activity is the lifecycle owner, so state changes reach handleDefaultState only
        // while it is at least started.
        state.observe(this,{
            ApiState.handleDefaultState(this@PreviewUnsupportedActivity, it)
        })

        // With only a url extra, model is still uninitialized at this point, so the title is
        // empty.
        binding.tvTitle.setText(
            if(this::model.isInitialized)
                model.name
            else
                ""
        )
    }
}
