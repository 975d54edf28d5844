/*
 * Shows a tree of nodes through three registered providers. getItemType maps each node class to
 * type 0, 1 or 2, and these numbers are what the library uses to choose a provider.
 * getSelectedObjectiveList collects the objectives that the user ticked.
 */
package com.torromex.okrt.android.ui.adapter

import com.ellafen.ironfish.ui.adapter.provider.KrBaseNoteProvider
import com.ellafen.ironfish.ui.adapter.provider.KrChildNodeProvider
import com.ellafen.ironfish.ui.adapter.provider.KrChildProvider
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.torromex.okrt.android.pojo.KrBaseNoteModel
import com.torromex.okrt.android.pojo.KrChildModel
import com.torromex.okrt.android.pojo.KrChildNoteModel
import com.torromex.okrt.android.pojo.TargetPojo

class RelatedKrNoteAdapter : BaseNodeAdapter() {
    init {
        addNodeProvider(KrBaseNoteProvider())
        addNodeProvider(KrChildNodeProvider())
        addNodeProvider(KrChildProvider())
    }

    /**
     * Any node that is not one of the three model classes gets type -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return when (node) {
            is KrBaseNoteModel -> 0
            is KrChildNoteModel -> 1
            is KrChildModel -> 2
            else -> -1
        }
    }

    //选中关联kr ID
    var mSelectedkrId: String? = null
    var mPreObjectiveIds: List<String>? = null
    /**
     * This walks the adapter's current data list in order and keeps only the KrChildNoteModel
     * nodes that are selected and have a targetPojo. It returns an empty list when none match.
     */
    fun getSelectedObjectiveList(): MutableList<TargetPojo> {
        val selecteds = ArrayList<TargetPojo>()
        for (node in this.data) {
            when (node) {
                is KrChildNoteModel -> {
                    if (node.isSelected && node.targetPojo != null) selecteds.add(node.targetPojo!!)
                }
            }
        }
        return selecteds
    }
}
