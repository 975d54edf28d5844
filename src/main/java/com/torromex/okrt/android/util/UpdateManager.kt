package com.torromex.okrt.android.util

import android.app.Activity
import android.app.Dialog
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.torromex.okrt.android.databinding.UpdateDialogProgressBinding
import com.torromex.okrt.android.util.extension.installApk
import com.torromex.okrt.android.util.listener.UpdateDownloadListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 应用更新：显示下载进度弹窗，下载新版本 apk，完成后打开安装
 */
class UpdateManager(private val activity: Activity) {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun showDownloadDialog(downloadUrl: String?) {
        if (downloadUrl.isNullOrEmpty()) return
        val binding = UpdateDialogProgressBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.updateProgress.max = 100
        dialog.show()
        val dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: activity.filesDir
        val apk = File(dir, "okrt_update.apk")
        download(downloadUrl, apk, object : UpdateDownloadListener {
            override fun onStart() {
                binding.updateProgress.progress = 0
                binding.tvLoadper.text = "0%"
            }

            override fun onDownload(progress: Int) {
                binding.updateProgress.progress = progress
                binding.tvLoadper.text = "$progress%"
            }

            override fun onFinish() {
                dialog.dismiss()
                activity.installApk(apk.absolutePath)
            }

            override fun onError(e: Throwable) {
                dialog.dismiss()
                ToastUtils.showToastShort(activity, "下载失败")
            }
        })
    }

    private fun download(url: String, file: File, listener: UpdateDownloadListener) {
        listener.onStart()
        val request = Request.Builder().url(url).build()
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { listener.onError(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                        val body = it.body ?: throw IOException("empty body")
                        val total = body.contentLength()
                        var downloaded = 0L
                        var lastProgress = -1
                        body.byteStream().use { input ->
                            FileOutputStream(file).use { output ->
                                val buffer = ByteArray(8192)
                                while (true) {
                                    val read = input.read(buffer)
                                    if (read == -1) break
                                    output.write(buffer, 0, read)
                                    downloaded += read
                                    if (total > 0) {
                                        val progress = (downloaded * 100 / total).toInt()
                                        if (progress != lastProgress) {
                                            lastProgress = progress
                                            mainHandler.post { listener.onDownload(progress) }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    mainHandler.post { listener.onFinish() }
                } catch (e: Exception) {
                    mainHandler.post { listener.onError(e) }
                }
            }
        })
    }
}
