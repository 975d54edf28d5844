/*
 * Expandable tree root carrying a ChargeUser, whose KrChildNoteModel children are exposed to the
 * adapter as BaseNode.
 */
package com.torromex.okrt.android.pojo

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class KrBaseNoteModel(val chargeUser: ChargeUser?, val child: List<KrChildNoteModel>? = null) : BaseExpandNode() {
    /**
     * A null child list yields null, so the node then has no children.
     */
    override val childNode: MutableList<BaseNode>? get() {
        return child as? MutableList<BaseNode>
    }

}
