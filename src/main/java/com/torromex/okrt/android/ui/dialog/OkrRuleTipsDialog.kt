/*
 * Shows the given text as a bubble dialog placed with Position.TOP and a transparent background.
 * The text goes into bubble_content of dialog_okr_rule_tips, and the window uses dialogWindowAnim
 * for its enter and exit animations.
 */
package com.torromex.okrt.android.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.torromex.okrt.android.R
import com.torromex.okrt.android.view.bubble.BubbleDialog

class OkrRuleTipsDialog : BubbleDialog {
    constructor(ctx: Context, content: String) : super(ctx) {
        setPosition(Position.TOP)
        setTransParentBackground()
        val contentView =
            LayoutInflater.from(ctx).inflate(R.layout.dialog_okr_rule_tips, null).also {
                addContentView(it)
            }
        contentView.findViewById<TextView>(R.id.bubble_content).text = content
        //设置弹窗进出场动画
        window?.let { win ->
            win.setWindowAnimations(R.style.dialogWindowAnim)
        }
    }
}
