/*
 * Adds TabLayout tabs from a list of labels. Each tab uses the custom_tab_view layout, with its
 * label set in tv_name.
 */
package com.torromex.okrt.android.ui.meeting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.torromex.okrt.android.R
import com.google.android.material.tabs.TabLayout

class CustomTabLayout : TabLayout {
    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }


    /**
     * A null list adds nothing. Existing tabs are kept, so calling this a second time appends tabs
     * after them instead of replacing them.
     */
    fun setDatta(lists:List<String>?){
        lists?.let {
            for (i in 0 until lists.size){
                val tab = newTab()
                val customView: View = LayoutInflater.from(context)
                    .inflate(R.layout.custom_tab_view, null)
                val name = customView.findViewById<TextView>(R.id.tv_name)
                name.text = lists[i]
                tab.customView = customView
                addTab(tab)
            }
        }
    }
}
