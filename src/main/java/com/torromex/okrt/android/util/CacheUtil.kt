package com.torromex.okrt.android.util

import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.torromex.okrt.android.pojo.ExamineCycle

import java.util.ArrayList

object CacheUtil {
    private var mPerformanceCycles: ArrayList<ExamineCycle>? = null

    fun getPerformanceCycle(): ArrayList<ExamineCycle>? {
        // The list is read from disk only while nothing is held in memory. A missing or wrongly
        // typed entry leaves it null, so the next call reads the disk again.
        if (mPerformanceCycles == null) {
            mPerformanceCycles =
                CacheDiskStaticUtils.getSerializable("performanceCycles") as? ArrayList<ExamineCycle>
        }
        return mPerformanceCycles
    }

    fun setPerformanceCycle(data: ArrayList<ExamineCycle>) {
        // The disk copy and mPerformanceCycles are both written, so the getter returns the
        // new list.
        CacheDiskStaticUtils.put("performanceCycles", data)
        mPerformanceCycles = data
    }
}
