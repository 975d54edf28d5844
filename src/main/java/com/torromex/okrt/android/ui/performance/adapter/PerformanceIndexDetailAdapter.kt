/*
 * Computes a field's edit state for the detail adapters: first means the field is editable, second
 * means it is already being modified.
 */
package com.torromex.okrt.android.ui.performance.adapter

import com.torromex.okrt.android.pojo.PerformanceField

/**
 * p.first 是否可编辑 p.second 是否修改中
 */
fun getPower(
    item: PerformanceField,
    examineProcessFieldEnterInfoDtoList: List<PerformanceField>?,
    editable: Boolean
): Pair<Boolean, Boolean> {
    //所属的是否正在修改
    val current =
        examineProcessFieldEnterInfoDtoList?.firstOrNull { it.templateFieldId == item.templateFieldId || it.fatherTemplateFieldId == item.templateFieldId }
    // A match in the modification list blocks editing, so first and second are never both true.
    val powerEdit = item.powerEdit == 1 && (current == null)
    val p = Pair(
        first = editable && powerEdit &&
                (!item.templateFieldId.isNullOrEmpty() || item.typeIdentifying == 1),
        second = current != null
    )
    return p
}
