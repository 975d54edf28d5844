/*
 * Builds an add-key-result request from the title field and the quantification data, sends it
 * through the activity's view model, and then calls sendBroad2Okr.
 */
package com.torromex.okrt.android.ui.main.okr.details

import android.widget.EditText
import com.torromex.okrt.android.pojo.NewQuantificationData
import com.torromex.okrt.android.util.AtUserTranslateUtils

internal class AddKrHandler(private val activity: OKRDetailsActivity) : (EditText, NewQuantificationData) -> Unit {
    override fun invoke(title: EditText, bean: NewQuantificationData) {
        val param = AtUserTranslateUtils.at2AddKR(activity.targetId,title)
        // A missing type or status falls back to 0 and a missing unit to an empty string, while
        // start, end, actual value and ignoreRuleIdList are copied as they are, nulls included.
        param.quantificationType = bean.quantificationType?:0
        param.quantificationStatus=bean.quantificationStatus?:0
        param.quantificationUnit=bean.quantificationUnit?:""
        param.quantificationStart=bean.quantificationStart
        param.quantificationEnd=bean.quantificationEnd
        param.quantificationActualValue=bean.quantificationActualValue
        param.ignoreRuleIdList = bean.ignoreRuleIdList
        activity.okrVm.addKr(param)

        activity.sendBroad2Okr()
    }
}
