/*
 * Shows one image, given either as a JSON attachment model or as a bare URL, and lets the user
 * save it through DownloadManager. onCreate reads the intent extras, onResume loads the image with
 * Glide, and the download button goes through a storage permission request before gotoDownload
 * runs. When both extras are present, the model is always used first.
 */
package com.torromex.okrt.android.ui.main

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.torromex.okrt.android.databinding.ActivityPreviewPictureBinding
import com.torromex.okrt.android.downloadlibrary.download.DownloadManager
import com.torromex.okrt.android.downloadlibrary.inteface.ProgressListener
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.util.PermissionUtils
import com.google.gson.Gson

class PreviewPictureActivity: BaseActivity() {
    private lateinit var binding: ActivityPreviewPictureBinding
    /**
     * This is set only when a "model" extra is present, and whether it is initialized decides
     * which source every later method uses.
     */
    lateinit var model : AnnexInfoModel
    lateinit var url : String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewPictureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent?.getStringExtra("model")?.let {
            this.model = Gson().fromJson(it,AnnexInfoModel::class.java)
        }

        intent?.getStringExtra("url") ?.let{
            url = it
        }

        binding.backFinish.setOnClickListener {
            finish()
        }
        binding.tvDownload.setOnClickListener {
            // gotoDownload is passed to the permission helper as a callback, so the download
            // starts from there rather than straight from the click.
            PermissionUtils().requestStoragePermission(this as FragmentActivity){
                gotoDownload()
            }
        }
    }

    fun gotoDownload() {
        // If model is set but its downloadUrl is null, nothing is downloaded, and url is not tried
        // in its place.
        if(this::model.isInitialized){
            model.downloadUrl?.let {
                DownloadManager.getInstance().setContext(this)
                    .setLifeCycle(lifecycle)
                    .setAnnexModel(model)
                    .setListener(object : ProgressListener {
                        override fun onDownloading(progress: Int, downloadSize: Long, totalSize: Long) {
                        }

                        override fun onDownLoadSucc(filePath: String) {
                            showToast("下载完成")
                        }

                    }).startDownload()
            }
        }else if(this::url.isInitialized){
            // This builds a minimal model from the bare URL and marks it as a jpg image. Once
            // model is assigned, later calls take the first branch with the same URL.
            model = AnnexInfoModel()
            model.downloadUrl = url
            model.fileCategory  ="image/jpg"
            DownloadManager.getInstance().setContext(this)
                .setLifeCycle(lifecycle)
                .setAnnexModel(model)
                .setListener(object : ProgressListener {
                    override fun onDownloading(progress: Int, downloadSize: Long, totalSize: Long) {
                    }

                    override fun onDownLoadSucc(filePath: String) {
                        showToast("下载完成")
                    }

                }).startDownload()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the image is reloaded each time the activity returns,
        // using the same model-before-url order as gotoDownload.
        if(this::model.isInitialized){
            model.downloadUrl?.let {
                Glide.with(this).load(it).into(binding.previewImage)
            }
        }else if(this::url.isInitialized){
            Glide.with(this).load(url).into(binding.previewImage)
        }
    }
}
