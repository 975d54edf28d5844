/*
 * A binder-based adapter that holds the optional cycleList both performance binders read for cycle
 * names.
 */
package com.torromex.okrt.android.ui.performance.adapter

import com.chad.library.adapter.base.BaseBinderAdapter
import com.torromex.okrt.android.pojo.ExamineCycle

class PerformanceMineAdapter (
    var cycleList:List<ExamineCycle>? = null
): BaseBinderAdapter()
