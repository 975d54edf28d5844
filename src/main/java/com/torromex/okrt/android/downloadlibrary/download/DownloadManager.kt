/*
 * Downloads an attachment's downloadUrl into the app's download folder with OkHttp, and reports
 * progress and the saved path to a ProgressListener on the main thread. Each getInstance returns a
 * new object, which is set up with chained setters and then started. If an Engine was set,
 * startDownload hands it the context, model and listener instead of downloading. Otherwise the
 * shared client streams the bytes into a file chosen by targetFile, and a failure shows a toast. A
 * destroyed lifecycle cancels the call, and success, failure and destroy all end in release, which
 * drops the listener and the lifecycle observer.
 */
package com.torromex.okrt.android.downloadlibrary.download

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.torromex.okrt.android.downloadlibrary.inteface.Engine
import com.torromex.okrt.android.downloadlibrary.inteface.ManagerEngine
import com.torromex.okrt.android.downloadlibrary.inteface.ProgressListener
import com.torromex.okrt.android.pojo.AnnexInfoModel
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 文件下载管理器：按附件的 downloadUrl 下载到应用的下载目录，进度与完成回调在主线程；
 * 绑定的页面销毁时取消下载。每次 getInstance 得到一个新的下载任务。
 */
class DownloadManager private constructor() : ManagerEngine {

    companion object {
        /**
         * Created on first use and shared by every instance.
         */
        private val client: OkHttpClient by lazy { OkHttpClient() }

        @JvmStatic
        fun getInstance(): DownloadManager = DownloadManager()
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var context: Context? = null
    private var model: AnnexInfoModel? = null
    private var listener: ProgressListener? = null
    private var engine: Engine? = null
    private var lifecycle: Lifecycle? = null
    private var call: Call? = null

    /**
     * Only ON_DESTROY is handled; it cancels the call and releases the task.
     */
    private val lifecycleObserver = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
        if (event == Lifecycle.Event.ON_DESTROY) onDestroy()
    }

    override fun setEngine(engine: Engine): DownloadManager {
        this.engine = engine
        return this
    }

    override fun setLifeCycle(lifecycle: Lifecycle): DownloadManager {
        this.lifecycle = lifecycle
        // Must be called before startDownload if destroying the page should cancel a running
        // download.
        lifecycle.addObserver(lifecycleObserver)
        return this
    }

    override fun setContext(context: Context): DownloadManager {
        // Only the application context is kept, so a running download does not hold on to an
        // Activity.
        this.context = context.applicationContext
        return this
    }

    override fun setAnnexModel(model: AnnexInfoModel): DownloadManager {
        this.model = model
        return this
    }

    override fun setListener(listener: ProgressListener): DownloadManager {
        this.listener = listener
        return this
    }

    override fun startDownload(): DownloadManager {
        // With an engine set, the built-in download is skipped; setters that were never called are
        // simply not passed on.
        engine?.let { other ->
            context?.let { other.setContext(it) }
            model?.let { other.setAnnexModel(it) }
            listener?.let { other.setListener(it) }
            other.startDownload()
            return this
        }
        // Without a context or a non-empty URL nothing starts and no callback fires.
        val ctx = context ?: return this
        val url = model?.downloadUrl
        if (url.isNullOrEmpty()) return this
        val file = targetFile(ctx, model?.name, url)
        // Request.Builder.url throws IllegalArgumentException for a malformed URL; that is
        // reported as a failure.
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            fail(ctx)
            return this
        }
        call = client.newCall(request).also {
            it.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // A cancel from onDestroy also arrives here, and the check keeps it silent.
                    if (!call.isCanceled()) fail(ctx)
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        response.use { res ->
                            if (!res.isSuccessful) throw IOException("HTTP ${res.code}")
                            val body = res.body ?: throw IOException("empty body")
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
                                        // total is -1 when the length is unknown, so progress
                                        // stays 0. With total 1000 and 250 bytes read, progress is
                                        // 25. A post is made only when the percentage changes, so
                                        // there are at most about 101 posts.
                                        val progress = if (total > 0) (downloaded * 100 / total).toInt() else 0
                                        if (progress != lastProgress) {
                                            lastProgress = progress
                                            // Copied into a val so the posted lambda sees this
                                            // count and not a later one.
                                            val size = downloaded
                                            mainHandler.post { listener?.onDownloading(progress, size, total) }
                                        }
                                    }
                                }
                            }
                        }
                        // Posted after both streams are closed, so the file is complete when the
                        // listener gets its path.
                        mainHandler.post {
                            listener?.onDownLoadSucc(file.absolutePath)
                            release()
                        }
                    } catch (e: IOException) {
                        // A cancel also throws here, so the partial file is deleted in both cases,
                        // but the toast shows only for a real failure.
                        file.delete()
                        if (!call.isCanceled()) fail(ctx)
                    }
                }
            })
        }
        return this
    }

    override fun onDestroy() {
        call?.cancel()
        engine?.onDestroy()
        release()
    }

    private fun release() {
        // The observer is removed on the main thread, as Lifecycle requires; clearing the field
        // first stops a second release from posting again.
        val lc = lifecycle
        lifecycle = null
        if (lc != null) mainHandler.post { lc.removeObserver(lifecycleObserver) }
        listener = null
    }

    private fun fail(ctx: Context) {
        mainHandler.post {
            Toast.makeText(ctx, "下载失败", Toast.LENGTH_SHORT).show()
            release()
        }
    }

    /**
     * 保存到应用下载目录，文件名取附件名，没有时取地址的最后一段；同名时加序号
     */
    private fun targetFile(ctx: Context, name: String?, url: String): File {
        // Falls back to a "download" folder in internal storage when external storage is not
        // available.
        val dir = ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(ctx.filesDir, "download")
        if (!dir.exists()) dir.mkdirs()
        // Without a name, the last path segment before any query string is used. Any "/" in the
        // name becomes "_", and an empty result gets a name based on the time.
        val fileName = (if (!name.isNullOrEmpty()) name else url.substringBefore('?').substringAfterLast('/'))
            .replace('/', '_').ifEmpty { "file_${System.currentTimeMillis()}" }
        var file = File(dir, fileName)
        var index = 1
        // Adds a counter before the extension until the name is free, so "a.pdf" becomes
        // "a(1).pdf", then "a(2).pdf". A name with no dot, or only a leading dot, gets "(n)" at
        // the end.
        while (file.exists()) {
            val dot = fileName.lastIndexOf('.')
            file = if (dot > 0) File(dir, "${fileName.substring(0, dot)}($index)${fileName.substring(dot)}")
            else File(dir, "$fileName($index)")
            index++
        }
        return file
    }
}
