/*
 * Request body for adding a KR. The title, search title, objective id, collaborator string and
 * ignored rule ids come from the constructor. The quantification fields start at zero or empty and
 * are set after construction.
 */
package com.torromex.okrt.android.ui.main.okr.details.body

class AddKRBody(var collaboratorStr: String? = null,
                var title: String? = null,
                var titleSearch: String? = null,
                var objId: String? = null,
                var ignoreRuleIdList : MutableList<String> = ArrayList<String>(), ) {

    var quantificationActualValue: Double? /* 实际值 */
            = 0.0
    var quantificationEnd: Double? /* 目标值 */
            = 0.0
    var quantificationStart: Double? /* 起始值 */
            = 0.0
    var quantificationStatus: Number /* 完成状态 0 未完成 1 完成 */
            = 0
    var quantificationType: Number /* 量化type 0 按照计算程序，最终百分比来显示 1按照勾选，0%或100%来显示 */
            = 0
    var quantificationUnit: String = "" /* 单位  */

    override fun toString(): String {
        // ignoreRuleIdList is left out of this text.
        return "AddKRBody(collaboratorStr=$collaboratorStr, title=$title, titleSearch=$titleSearch, objId=$objId, quantificationActualValue=$quantificationActualValue, quantificationEnd=$quantificationEnd, quantificationStart=$quantificationStart, quantificationStatus=$quantificationStatus, quantificationType=$quantificationType, quantificationUnit='$quantificationUnit')"
    }


}
