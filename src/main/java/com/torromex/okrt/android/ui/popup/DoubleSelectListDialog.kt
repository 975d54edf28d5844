/*
 * Shows an alert dialog with two DropDownView lists and reports the pair of chosen indices when
 * the commit view is tapped. The constructor inflates the layout and wires both buttons. setData
 * then fills the lists, stores each list's reported index in posiOne and posiTwo, and saves the
 * callback that commit invokes.
 */
package com.torromex.okrt.android.ui.popup

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.view.DropDownView

class DoubleSelectListDialog : AlertDialog {

    private var select_cancle: TextView? = null
    private var select_commit: TextView? = null
    private var select_list_one: DropDownView? = null
    private var select_list_two: DropDownView? = null
    /**
     * Read only at commit time, so if it is left null, commit just dismisses the dialog.
     */
    private var selectCallback: ((Int, Int) -> Unit)? = null
    /**
     * Stays 0 until list one reports an index, so committing without touching a list reports 0.
     */
    private var posiOne: Int = 0
    private var posiTwo: Int = 0


    constructor(context: Context) : super(context) {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.double_list_selected_dialog, null)
        select_cancle = view.findViewById(R.id.select_cancle)
        select_commit = view.findViewById(R.id.select_commit)
        select_list_one = view.findViewById(R.id.select_list_one)
        select_list_two = view.findViewById(R.id.select_list_two)

        select_cancle?.setOnClickListener {
            dismiss()
        }
        select_commit?.setOnClickListener {
            // 这里需要判断是否为负数
            if (posiOne == -1) posiOne = 0
            if (posiTwo == -1) posiTwo = 0
            selectCallback?.invoke(posiOne, posiTwo)
            dismiss()
        }
        this.setView(view)
    }

    fun setData(datalist: MutableList<String>, unitList: MutableList<String>,
                callback: ((Int, Int) -> Unit)? = null): DoubleSelectListDialog {

        // Each call replaces both lists' data and index listeners; returning this allows chaining
        // such as setData(...).show().
        select_list_one?.setData(datalist) {
            posiOne = it
        }
        select_list_two?.setData(unitList) {
            posiTwo = it
        }
        selectCallback = callback
        return this
    }
}
