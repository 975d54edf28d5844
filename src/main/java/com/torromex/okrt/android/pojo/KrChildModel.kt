/*
 * Leaf tree node pairing a TargetPojo with a KeyresultsPojo and its position; childNode always
 * returns null.
 */
package com.torromex.okrt.android.pojo

import com.chad.library.adapter.base.entity.node.BaseNode

class KrChildModel(val targetPojo: TargetPojo , val keyresultsPojo: KeyresultsPojo , val childPosition:Int) : BaseNode() {
    override val childNode: MutableList<BaseNode>? get() {
        return null
    }
}
