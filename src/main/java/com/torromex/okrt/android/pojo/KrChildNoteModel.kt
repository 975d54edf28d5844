/*
 * Expandable middle tree node for one TargetPojo, exposing its KrChildModel leaves as BaseNode;
 * rightDrawableRes and isSelected are mutable display state.
 */
package com.torromex.okrt.android.pojo

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.torromex.okrt.android.R

class KrChildNoteModel(val targetPojo: TargetPojo, val child: List<KrChildModel>? = null, var rightDrawableRes: Int = R.drawable.arrow_up, var isSelected: Boolean = false) : BaseExpandNode() {

    override val childNode: MutableList<BaseNode>? get() {
        return child as? MutableList<BaseNode>
    }

}
