/*
 * Applies a chosen text colour and background colour to the rich text editor and to the colour
 * button, and records them on the activity as textCol and textBg. Both are given as colour
 * resource IDs, with -1 meaning unset. The branch is picked by which of the two values is -1, and
 * the editor is focused first in every branch.
 */
package com.torromex.okrt.android.ui.main.conclusion

import androidx.core.content.ContextCompat

import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.ActivityCreateConclusionBinding

/**
 * 文本颜色选择器
 * 根据传入的文字颜色和背景颜色资源，设置富文本编辑器的文字颜色和背景颜色，并更新按钮的显示颜色
 * 颜色参数为-1时表示未设置该颜色
 */
class TextColorSelector(
    private val binding: ActivityCreateConclusionBinding,
    private val activity: CreateConclusionActivity
) : (Int, Int) -> Unit {
    
    /**
     * With both values -1, the else branch resets everything: the button text returns to
     * R.color.color_a0a3bd, the editor text to R.color.color_1b1b4e, both backgrounds become 0
     * (fully transparent) and both stored IDs become -1. A single set value changes only its own
     * side, so (textId, -1) leaves textBg and the backgrounds as they were.
     */
    override fun invoke(colorTextInt: Int, colorBgInt: Int) {
        // 获取富文本编辑器焦点，确保可以进行样式设置
        binding.ccaWebView.focusEditor()
        
        // 根据不同的颜色组合进行处理
        when {
            // 情况1：文字和背景颜色都已设置
            colorTextInt != -1 && colorBgInt != -1 -> {
                // 同时设置文字颜色和背景颜色
                binding.ccaWebView.setTextColorAndBg(colorTextInt, colorBgInt)
                // 保存到活动的颜色状态
                activity.textCol = colorTextInt
                // setTextColorAndBg above receives the resource IDs as they are, whereas the
                // button colours below and the single-colour branches resolve them with
                // ContextCompat.getColor first.
                activity.textBg = colorBgInt
                // 更新按钮的背景和文字颜色
                binding.llButtons.buttonColor.setBackgroundColor(
                    ContextCompat.getColor(activity, colorBgInt)
                )
                binding.llButtons.buttonColor.setTextColor(
                    ContextCompat.getColor(activity, colorTextInt)
                )
            }
            
            // 情况2：只有文字颜色被设置
            colorTextInt != -1 && colorBgInt == -1 -> {
                // 更新按钮的文字颜色
                binding.llButtons.buttonColor.setTextColor(
                    ContextCompat.getColor(activity, colorTextInt)
                )
                // 设置富文本编辑器的文字颜色
                binding.ccaWebView.setTextColor(ContextCompat.getColor(activity, colorTextInt))
                // 保存到活动的颜色状态
                activity.textCol = colorTextInt
            }
            
            // 情况3：只有背景颜色被设置
            colorTextInt == -1 && colorBgInt != -1 -> {
                // 更新按钮的背景颜色
                binding.llButtons.buttonColor.setBackgroundColor(
                    ContextCompat.getColor(activity, colorBgInt)
                )
                // 设置富文本编辑器的背景颜色
                binding.ccaWebView.setTextBackgroundColor(ContextCompat.getColor(activity, colorBgInt))
                // 保存到活动的颜色状态
                activity.textBg = colorBgInt
            }
            
            // 情况4：都没有设置，重置为默认颜色
            else -> {
                // 恢复按钮的默认文字颜色（灰色）
                binding.llButtons.buttonColor?.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_a0a3bd
                    )
                )
                // 恢复富文本编辑器的默认文字颜色（深蓝色）
                binding.ccaWebView.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_1b1b4e
                    )
                )
                // 清除活动的颜色状态
                activity.textCol = -1
                // 清除按钮的背景颜色
                binding.llButtons.buttonColor.setBackgroundColor(0)
                // 清除富文本编辑器的背景颜色
                binding.ccaWebView.setTextBackgroundColor(0)
                // 清除活动的颜色状态
                activity.textBg = -1
            }
        }
    }
}
