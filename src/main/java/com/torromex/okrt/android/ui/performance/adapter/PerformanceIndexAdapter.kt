package com.torromex.okrt.android.ui.performance.adapter

import com.chad.library.adapter.base.BaseBinderAdapter
import com.torromex.okrt.android.ui.performance.view.PerformanceIndexViews

/**
 * 绩效指标适配器
 */
class PerformanceIndexAdapter(val mConfig: PerformanceIndexViews.Config) : BaseBinderAdapter()
