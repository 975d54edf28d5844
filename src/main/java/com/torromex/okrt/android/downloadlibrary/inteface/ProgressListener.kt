package com.torromex.okrt.android.downloadlibrary.inteface

/**  文件下载监听事件
 * */
interface ProgressListener {

    /**  下载进度
     * @param progress 当前下载进度
     * @param downloadSize 已下载文件的大小
     * @param totalSize 当前下载文件的总大小
     * */
    fun onDownloading(progress:Int,downloadSize: Long,totalSize: Long)

    /**  下载成功
     * @param filePath 返回要下载后文件的保存路径
     * */
    fun onDownLoadSucc(filePath:String)
}
