/*
 * Dimension-change callback: recomputes the formulation's total weight, then converts its info
 * model from the UI only at steps 0 or 1.
 */
package com.torromex.okrt.android.ui.performance.activity

import com.torromex.okrt.android.pojo.PerformanceDimension
import com.torromex.okrt.android.pojo.PerformanceInfoModel

internal class DimensionConvertAction(private val formulation: ActivityPerformanceIndexFormulation, private val model: PerformanceInfoModel) : (Int, PerformanceDimension) -> Unit {

    override fun invoke(position: Int, dimension: PerformanceDimension) {
        formulation.updateTotalWeight()

        // The step comes from the constructor's model, but conversion runs on mInfoModel.
        if (model.currentProcessStep in 0..1) {
            // 根据ui状态转换数据
            formulation.mInfoModel?.convertDataByUi(position, dimension)

        }
    }
}
