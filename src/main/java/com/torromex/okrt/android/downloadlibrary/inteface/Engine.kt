/*
 * Declares a chainable download engine: each setter and startDownload return an Engine, and
 * onDestroy returns nothing.
 */
package com.torromex.okrt.android.downloadlibrary.inteface

import android.content.Context
import com.torromex.okrt.android.pojo.AnnexInfoModel

interface Engine{
    fun setContext(context: Context):Engine

    fun setAnnexModel(model: AnnexInfoModel):Engine

    fun setListener(listener:ProgressListener):Engine

    fun startDownload():Engine

    fun onDestroy()
}
