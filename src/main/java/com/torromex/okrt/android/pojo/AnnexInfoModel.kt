package com.torromex.okrt.android.pojo

/**
 * Every field is nullable with an empty-string or zero default, so readers must handle both null
 * and empty values.
 */
data class AnnexInfoModel(
    var previewUrl: String? = "",//原文件下载地址
    var name: String? = "",//原文件名
    var fileCategory: String? = "",//附件类型 如：图片,文档,视频
    var mimeType: String? = "",//原文件类型
    var fileSize: Long? = 0,//原文件尺寸
    var downloadUrl: String? = "",//缩略图下载地址
    var thumbnailUrl: String? = "",//缩略图地址
    var documentId: String? = "",
    var thumbnailDisSize: String? = ""//视频时长
)
