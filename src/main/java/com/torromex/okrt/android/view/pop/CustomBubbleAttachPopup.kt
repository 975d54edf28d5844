/*
 * Shows a white bubble popup anchored to another view, listing the given strings in a RecyclerView
 * with divider lines between rows. Tapping a row passes the adapter, view and position on to the
 * supplied listener and then closes the popup. The list is handed to the adapter as it is,
 * including when it is null.
 */
package com.torromex.okrt.android.view.pop

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torromex.okrt.android.R
import com.torromex.okrt.android.ui.adapter.CycleBigAdapter
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

class CustomBubbleAttachPopup(
    context: Context,
    val list: MutableList<String>?,
    val listener: OnItemClickListener
) : BubbleAttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.custom_bubble_attach_popup
    }


    /**
     * 执行初始化操作，比如：findView，设置点击，或者任何你弹窗内的业务逻辑
     */
    override fun onCreate() {
        super.onCreate()
        // The bubble look is set after super.onCreate(). Shadow and arrow sizes are converted from
        // dp to pixels for the current screen density.
        bubbleBgColor = Color.WHITE
        bubbleShadowSize = XPopupUtils.dp2px(context, 6f)
        bubbleShadowColor = Color.GRAY
        arrowWidth = XPopupUtils.dp2px(context, 8f)
        arrowHeight = XPopupUtils.dp2px(context, 9f)
        arrowRadius = XPopupUtils.dp2px(context, 2f)
        val rv: RecyclerView = findViewById(R.id.rv)
        rv.addItemDecoration(
            DefaultItemDecoration(
                ContextCompat.getColor(context,R.color.line)
            )
        )
        val adapter = CycleBigAdapter(list)
        rv.adapter =
            adapter.apply {
                setOnItemClickListener { baseAdapter, view, position ->
                    listener.onItemClick(baseAdapter, view, position)
                    // The popup is dismissed only after the caller's listener has run, so every
                    // row tap ends the popup.
                    dismiss()
                }
            }
    }
}
