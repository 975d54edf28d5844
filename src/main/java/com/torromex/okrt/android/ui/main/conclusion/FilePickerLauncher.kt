package com.torromex.okrt.android.ui.main.conclusion

import com.ess.filepicker.FilePicker

/**
 * 文件选择器启动器
 * 通过FilePicker启动文件选择界面，只选择单个文件，
 * 支持doc, ppt, pdf, jpg, txt, xlsx格式，请求码为34
 */
class FilePickerLauncher(
    private val activity: CreateConclusionActivity
) : () -> Unit {
    
    /**
     * Request code 34 must match the code checked where the picker result is received.
     * setMaxCount(1) limits the result to a single file.
     */
    override fun invoke() {
        // 配置FilePicker选择文件
        FilePicker.from(activity)
            .chooseForMimeType()  // 选择指定文件类型
            .setMaxCount(1)  // 最大选择1个文件
            .setFileTypes(
                "doc",    // Word文档
                "ppt",    // PowerPoint演示文稿
                "pdf",    // PDF文件
                "jpg",    // JPEG图片
                "txt",    // 文本文件
                "xlsx"    // Excel表格
            )
            .requestCode(34)  // 设置请求码
            .start()  // 启动文件选择
    }
}
