/*
 * Shows a bottom dialog with one row per string in lists. Tapping a row passes that row's index to
 * the constructor callback, then the dialog dismisses. setDatas only appends, so data must be
 * added before the view is built and is never cleared.
 */
package com.torromex.okrt.android.ui.meeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.AdapterDialogSingleItemBinding
import com.torromex.okrt.android.databinding.DialogRecyclerSingleChoseBinding
import com.torromex.okrt.android.ui.base.OkrBaseDialog

/**
 * With the default empty lambda, tapping a row only dismisses.
 */
class DialogRecyclerClick(val callBack: (Int) -> Unit = {}) : OkrBaseDialog() {
    val lists = mutableListOf<String>()
    // Appends, so calling it twice shows duplicate rows.
    fun setDatas(lists: List<String>){
        this.lists.addAll(lists)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val databind = DataBindingUtil.inflate<DialogRecyclerSingleChoseBinding>(inflater,R.layout.dialog_recycler_single_chose,container,false)
        databind.dialog = this@DialogRecyclerClick
        databind.adapter = AdapterDatabind(lists,R.layout.adapter_dialog_single_item,object : AdapterDatabind.DataInit<AdapterDialogSingleItemBinding>{
            // Called for each row, and binds the name at that index.
            override fun dataInit(viewDataBinding: AdapterDialogSingleItemBinding, postion: Int) {
                viewDataBinding.dialog = this@DialogRecyclerClick
                viewDataBinding.name = lists[postion]
                viewDataBinding.root.setOnClickListener {
                    // Each row's listener holds its own index and reports that, not the item text.
                    callBack.invoke(postion)
                    dismiss()
                }
            }

        })
        return databind.root
    }

    // Returns null because onCreateView does the inflation itself.
    override fun getBindingContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    override fun getTheme(): Int {
        return R.style.edit_dialog_theme
    }

    override fun onResume() {
        super.onResume()
        setDialogBottom()
        // Placed at the bottom and sized to match the parent on every resume.
        setDialogMatchParent()
    }
}
