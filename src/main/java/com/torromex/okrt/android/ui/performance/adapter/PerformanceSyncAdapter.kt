/*
 * Holds PerformanceInfoModel items whose select flags drive both checks.
 */
package com.torromex.okrt.android.ui.performance.adapter

import com.chad.library.adapter.base.BaseBinderAdapter
import com.torromex.okrt.android.pojo.PerformanceInfoModel

class PerformanceSyncAdapter() : BaseBinderAdapter() {

    fun checkSelectedData(): PerformanceInfoModel? {
        // Finds the first selected model in which no template dimension is selected, including
        // when the template or its list is null.
        val result = data.find {
            it as PerformanceInfoModel
            it.select && it.templateDto?.templateDimensionDtoList?.find { l -> l.select } == null
        }

        return result as PerformanceInfoModel?
    }

    fun getSelectedList(): List<PerformanceInfoModel>? {
        return data.filter { it as PerformanceInfoModel;it.select } as? List<PerformanceInfoModel>
    }
}
