/*
 * Gathers stateless helpers used around the app: text checks and width counts for mixed ASCII and
 * CJK input, recolouring of view backgrounds, status-bar and window setup for an Activity, custom
 * dialog building, list chunking and a swipe-to-delete menu. Each method works only on its
 * arguments and the framework objects passed in, and no fields are shared, so the methods can be
 * called in any order.
 */
package com.torromex.okrt.android.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView

import androidx.core.graphics.ColorUtils

import com.torromex.okrt.android.R
import com.umeng.socialize.utils.ContextUtil
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import java.util.ArrayList
import java.util.regex.Pattern

import kotlin.jvm.JvmStatic

object TextUtil {

    /**
     * 判断一个字符是否是中文,改进，把中文标点也划归为中文，便于统一判断
     *
     * @param c 需要判断的字符
     * @return 是返回true，不是返回false
     */
    private fun isChinese(c: Char): Boolean {
        // Besides the CJK ideograph blocks, general punctuation and full/half-width forms also
        // count, so '，' or '“' returns true while ASCII ',' returns false.
        val ub: Character.UnicodeBlock = Character.UnicodeBlock.of(c)
        return (ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub === Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || ub === Character.UnicodeBlock.GENERAL_PUNCTUATION || ub === Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub === Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS)
    }

    /**
     * 判断字符串是否为空

     * @param string 字符串
     * @return 空则返回true 反之
     */
    @JvmStatic
    fun isEmpty(string: String?): Boolean {
        // The loop first moves left past leading characters <= ' ', then walks right back past
        // trailing ones; on an all-blank string left reaches the length, so the substring is
        // empty. The result is true for null, blank text, or text that trims to the literal
        // "null", e.g. "  null " counts as empty.
        var str: String? = string
        if (str != null) {
            var left = 0
            var right = str.length - 1
            var endDown = false

            // trim characters <= ' ' from both ends
            while (left <= right) {
                val blank = (if (endDown) str[right] else str[left]) <= ' '
                if (!endDown) {
                    if (!blank) {
                        endDown = true
                    } else {
                        ++left
                    }
                } else {
                    if (!blank) {
                        break
                    }
                    --right
                }
            }

            str = str.subSequence(left, right + 1).toString()
        }

        return TextUtils.isEmpty(str) || null == str || "null" == str || "" === str
    }

    /**
     * 判断是否是手机号
     * @param string
     * @return
     */
    fun isPhoneNum(string: String?): Boolean {
        // The whole string must match: exactly 11 digits, the first being 1 and the second 3–9, so
        // "13812345678" passes while "12812345678" and "+8613812345678" fail.
        val pattern = "1[3-9][0-9]{9}"
        //创建Pattern对象
        val pa = Pattern.compile(pattern)
        val m = pa.matcher(string)
        return m.matches()
    }

    /**
     * 判断是否是数字
     *
     * @param string
     * @return
     */
    fun isNumber(string: String?): Boolean {
        // Accepts an optional sign followed by digits with an optional fraction ("-3", "2.50") or
        // a bare fraction (".5"). Because the second alternative is itself optional, "" and a lone
        // "+" also match, while "1." does not.
        val pattern = "^[-+]?(([0-9]+)([.]([0-9]+))?|([.]([0-9]+))?)\$"
        //创建Pattern对象
        val pa = Pattern.compile(pattern)
        val m = pa.matcher(string)
        return m.matches()
    }

    fun dynamicSetColor(color: Int, view: View?) {
        if (view == null) return
        var drawable: GradientDrawable

        // The background must already be a GradientDrawable (for example a shape resource),
        // otherwise the cast throws ClassCastException; the existing drawable is changed in place
        // and set back.
        drawable = view.background as GradientDrawable
        drawable.setColor(color)
        view.background = drawable
    }

    fun dynamicSetStrokeColor(color: Int, view: View?) {
        if (view == null) return
        var drawable: GradientDrawable
        drawable = view.background as GradientDrawable
        // The stroke width comes from DisplayUtil.dip2px(view.context, 1f); the fill colour is
        // left as it was.
        drawable.setStroke(DisplayUtil.dip2px(view.context, 1f), color)
        view.background = drawable
    }

    fun dynamicSetStrokeColor(color: Int, color1: Int, view: View?) {
        if (view == null) return
        var drawable: GradientDrawable

        drawable = view.background as GradientDrawable
        drawable.setColor(color)
        drawable.setStroke(DisplayUtil.dip2px(view.context, 1f), color1)
        view.background = drawable
    }

    fun dynamicSetColor(colors: IntArray?, view: View?) {
        if (view == null) return
        var drawable: GradientDrawable

        drawable = view.background as GradientDrawable
        // Setting colors turns the existing shape into a gradient, keeping its current orientation
        // and corners.
        drawable.colors = colors
        view.background = drawable
    }

    fun dynamicSetColorContainToward(
            colors: IntArray?,
            view: View,
            orientation: GradientDrawable.Orientation?
    ) {
        // Unlike the other setters, this discards the old background and builds a fresh
        // GradientDrawable, so corners or strokes from the previous shape are lost.
        view.background = GradientDrawable(orientation, colors)
    }


    fun dynamicSetVectorColor(color: Int, view: ImageView?) {
        if (view == null) return
        val drawable = view?.background
        // Throws ClassCastException unless the background is a VectorDrawable; setTint colours the
        // whole drawable.
        val vectorDrawableCompat = drawable as VectorDrawable
        vectorDrawableCompat.setTint(color);
        view?.background = vectorDrawableCompat
    }

    fun ImageView.paintColor(colorString: String) {
        val pt = Paint()
        // Color.parseColor accepts forms like "#RRGGBB" and throws IllegalArgumentException on
        // unknown text. The layer paint only has an effect when the view uses a layer type other
        // than LAYER_TYPE_NONE.
        pt.colorFilter =
            PorterDuffColorFilter(Color.parseColor(colorString), PorterDuff.Mode.SRC_ATOP)
        setLayerPaint(pt)
    }

    fun setCustomDialogNoShow(context: Context?, id: Int, width: Int, height: Int): CustomResultReturn {
        // Inflates with a null parent, builds a Dialog around it, applies the given pixel width
        // and height to the window, and blocks dismissal by outside taps. The dialog is not shown;
        // the caller takes it and the view from the returned CustomResultReturn and calls show
        // itself.
        val view = LayoutInflater.from(context).inflate(id, null)
        val dialog = Dialog(context!!)
        dialog.setContentView(view)

        val params: WindowManager.LayoutParams = dialog.window!!.attributes

        params.width = width
        params.height = height
        dialog.window!!.attributes = params
        dialog.setCanceledOnTouchOutside(false)
        val crr = CustomResultReturn()
        crr.setDialog(dialog)
        crr.setView(view)
        return crr
    }

    fun setFilter(editText: EditText) {
        // The filter runs on each insertion and drops it only when the inserted text is exactly
        // one digit; returning null keeps the insertion. So typed digits are blocked, but a pasted
        // "12" is accepted.
        val filter = InputFilter { source, _, _, _, _, _ ->
            val p = Pattern.compile("\\d")
            val m = p.matcher(source.toString())
            if (m.matches()) "" else null
        }
        // Assigning a new array replaces any filters already on the field, such as a length limit.
        editText.filters = arrayOf(filter)
    }

    fun calculateLength(etString: String): Int {
        var medial = 0
        var Shortsighted = 0
        // 统计字节数
        for (char in etString.toCharArray()) {
            // Every character at or above 0x80 lands in medial and counts as one unit; ASCII
            // characters are counted separately and halved.
            if (char.toInt() in 0x2E80..0xFE4F || char.toInt() in 0xA13F..0xAA40 || char.toInt() >= 0x0080) {
                medial++
            } else {
                Shortsighted++
            }
        }
        // Integer division: "ab中" gives 1 + 2/2 = 2, and a single "a" gives 0.
        return medial + Shortsighted / 2
    }

    @JvmStatic
    fun setStatusBar(color: Int, context: Activity) {
        // Below API 23 the call changes nothing.
        if (Build.VERSION.SDK_INT >= 23) {

            context.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            context.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            context.window.statusBarColor = color

            // A colour with luminance of at least 0.5 gets dark status-bar icons. Both branches
            // overwrite every other systemUiVisibility flag, since View.VISIBLE is 0.
            if (isLightColor(color)) {
                context.window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                context.window.decorView.systemUiVisibility = View.VISIBLE
            }


        }
    }

    fun translucent(colorOn5x: Int, activity: Activity) {
        if (Build.VERSION.SDK_INT < 19) {
            return
        }
        // On API 19–20 the method passes the first check but changes nothing. From API 21 the
        // content is laid out under the status bar, which is transparent on 23+ and colorOn5x on
        // 21–22.
        if (Build.VERSION.SDK_INT >= 21) {
            val window = activity.window
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            if (Build.VERSION.SDK_INT >= 23) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.TRANSPARENT
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = colorOn5x
            }
        }
    }

    private fun isLightColor(color: Int): Boolean {
        // calculateLuminance returns 0 for black through 1 for white; 0.5 is the cut-off.
        return ColorUtils.calculateLuminance(color) >= 0.5
    }

    fun <T> subList(tList: List<T>, subNum: Int): List<List<T>> {
        val lists = ArrayList<List<T>>()
        // Splits into chunks of subNum; the last pass takes the remainder. With 7 items and subNum
        // 3, N is 2, giving [0,3), [3,6), [6,7). subNum of 0 throws ArithmeticException here.
        val N = tList.size / subNum
        var temp: List<T> = ArrayList<T>()
        (0..N).forEach { i ->
            temp = if (i == N) tList.subList(i * subNum, tList.size)
            else tList.subList(i * subNum, (i + 1) * subNum)
            // With 6 items and subNum 3 the last pass yields [6,6), which is skipped, so no empty
            // chunk is returned.
            if (temp.size > 0) lists.add(temp)
        }
        return lists
    }

    fun getStatusHeight(context: Context): Int {
        var statusHeight = -1
        try {
            // Reads the resource id of the platform's internal status_bar_height dimension by
            // reflection, then resolves it to pixels. Any failure is printed and -1 is returned.
            val clazz = Class.forName("com.android.internal.R\$dimen")
            val `object` = clazz.newInstance()
            val height = clazz.getField("status_bar_height")[`object`].toString().toInt()
            statusHeight = context.resources.getDimensionPixelSize(height)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return statusHeight
    }

    fun maxTextLength(content: String, maxLen: Int): String {
        if (TextUtils.isEmpty(content)) {
            return content
        }

        val len = content.length
        var index = 0
        var width = 0

        (0 until len).forEach {
            // ASCII characters are one unit wide and all others two.
            if (content[it].toInt() < 0x80) {
                width++
            } else {
                width += 2
            }
            // Records the index where the width first reaches maxLen, or overshoots it by one on a
            // wide character. With maxLen 3, "ab中c" reaches width 4 at '中', so index is 2.
            if (maxLen == width || (content[it].toInt() >= 0x80
                            && maxLen + 1 == width)
            ) {
                index = it
                // This only ends the current lambda call, so the loop continues to the end and
                // width ends as the width of the whole string.
                return@forEach
            }
        }

        var result = content
        // Cuts only when the whole string is wider than maxLen. "ab中c" (width 5) becomes "ab中",
        // which can be one unit over maxLen; shorter text comes back unchanged.
        if (width > maxLen) {
            result = content.substring(0, index + 1)
        }

        return result
    }

    fun initRecycleViewMenu(recyclerView: SwipeRecyclerView, listern: SlideDeleInter?) {
        val mSwipeMenuCreator = SwipeMenuCreator { swipeLeftMenu, swipeRightMenu, viewType ->
            val deleteItem = SwipeMenuItem(ContextUtil.getContext())
            deleteItem.text = "删除"
            deleteItem.textSize = 20
            deleteItem.setTextColor(
                recyclerView.context.resources.getColor(R.color.white))
            deleteItem.height = -1
            deleteItem.width = 200
            deleteItem.setBackground(R.color.gules)
            swipeRightMenu.addMenuItem(deleteItem)
        }
        recyclerView.setOnItemMenuClickListener(OnItemMenuClickListener { menuBridge, position ->
            menuBridge.closeMenu()
            listern?.operation(position)
        })
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator)
    }

    fun getVersionCode(context: Context): Int {
        var verCode = 0
        try {
            val packageName = context.packageName
            // Returns 0 when the package lookup fails.
            verCode = context.packageManager
                    .getPackageInfo(packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return verCode
    }

    @JvmStatic
    fun formatString(str: String?): String? {
        var str = str
        // Strings longer than four characters are cut to four and get "..": "abcdef" becomes
        // "abcd..". null and short strings come back unchanged.
        if ((str?.length ?: 0) > 4) {
            str = str?.substring(0, 4)
            str += ".."
        }
        return str
    }

    fun formatPercent(str: String): Int {
        var `val` = 0
        // Returns 1 for a leading '+', 2 for '-', and 0 otherwise; an empty string throws
        // StringIndexOutOfBoundsException.
        val string = str.substring(0, 1)
        if (string == "+") {
            `val` = 1
        } else if (string == "-") {
            `val` = 2
        }
        return `val`
    }

    fun formatName(str: String): String {
        // Keeps the first character and masks the rest: "张三丰" becomes "张**", "ab" becomes "a*",
        // "a" becomes "a*", and "" becomes "**".
        if (str.length >= 3) {
            return str.substring(0, 1) + "**"
        } else if (str.length == 2) {
            return str.substring(0, 1) + "*"
        } else if (str.length == 1) {
            return "$str*"
        }
        return "**"
    }

}
