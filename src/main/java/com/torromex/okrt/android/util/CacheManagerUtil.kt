/*
 * Reports and clears the app's cache: the internal cache directory always, and the external one
 * only while external storage is mounted. Sizes come from a recursive sum of file lengths and are
 * formatted in K, M, GB or TB with two decimals. Clearing deletes each directory tree depth-first.
 */
package com.torromex.okrt.android.util

import android.content.Context
import android.os.Environment

import java.io.File
import java.math.BigDecimal

object CacheManagerUtil {
    /**
     * 获取缓存大小
     */
    @Throws(Exception::class)
    fun getTotalCacheSize(context: Context): String {
        var longSize = 0L
        longSize += getFolderSize(context.cacheDir)
        //如果SDCard存在
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            longSize += getFolderSize(context.externalCacheDir)
        }
        return getFormatSize(longSize.toDouble())
    }
    /**
     * 清除缓存
     */
    fun clearAllCache(context: Context) {
        deleteDir(context.cacheDir)
        //如果SDCard存在
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
        }
    }
    /**
     * 删除文件
     *
     * @param dir dir
     * @return 是否删除成功
     */
    private fun deleteDir(dir: File?): Boolean {
        // Children are deleted before their directory, because File.delete() fails on a directory
        // that is not empty. The first failure stops the walk and returns false.
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            val count = children.size
            for (index in 0 until count) {
                val child = children[index]
                val success =
                    deleteDir(File(dir, child))
                if (!success) {
                    return false
                }
            }
        }
        // A null dir returns false, and the cache directory itself is removed as well as its
        // contents.
        return dir != null && dir.delete()
    }
    /**
     * 获取文件大小
     *
     * @param file file
     * @return size
     * @throws Exception
     */
    @Throws(Exception::class)
    fun getFolderSize(file: File?): Long {
        var size: Long = 0
        try {
            // A null file, or one that cannot be listed, counts as an empty folder and gives 0.
            val fileList = (file?.listFiles() ?: arrayOf()) as Array<File>
            if (fileList.isEmpty()) return 0
            for (i in 0 until fileList.size) {
                size += if (fileList[i].isDirectory) {
                    getFolderSize(fileList[i])
                } else {
                    fileList[i].length()
                }
            }
        } catch (e: Exception) {
            // An exception is printed, and the size summed up to that point is returned.
            e.printStackTrace()
        }
        return size
    }
    /**
     * 格式化单位
     *
     * @param size size
     */
    fun getFormatSize(size: Double): String {
        // Each step divides by 1024 and stops at the first unit that stays under 1. For example,
        // 1536 bytes gives 1.5 kilobytes, printed "1.50K", and anything under 1024 bytes gives
        // "0K".
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            return "0K"
        }
        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            val result1 = BigDecimal(kiloByte)
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "K"
        }
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            val result2 = BigDecimal(megaByte)
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "M"
        }
        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            val result3 = BigDecimal(gigaByte)
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "GB"
        }
        val result4 = BigDecimal(teraBytes)
        return (result4.setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "TB")
    }
}
