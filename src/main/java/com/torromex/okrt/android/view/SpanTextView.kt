/*
 * Shows text split into segments by a separator string and gives each segment its own size, color
 * and boldness. The styles come from comma-separated XML attributes. When an attribute is absent,
 * the view's current text size in dp, its color and no bold are used. The styles are kept in three
 * parallel lists indexed by segment. getSpannableString does the work: it optionally turns
 * replaceString characters into separators, records the result in baseText, strips the separators
 * and applies spans per segment. The setSpan* and setSeparator calls rebuild their state and then
 * re-render from baseText, so text must have been rendered once before they are called.
 */
package com.torromex.okrt.android.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.torromex.okrt.android.R

class SpanTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :AppCompatTextView(context, attrs, defStyleAttr){

    /**
     * Text after replaceString characters have become separators but before the separators are
     * stripped; the setters re-render from it because the shown text no longer holds any
     * separators.
     */
    private var baseText: String? = null
    private var separator = "%"
    /**
     * Per-segment styles: entry i styles segment i, and segments past the end of a list reuse its
     * last entry.
     */
    private var spanColor: MutableList<Int> = mutableListOf()
    private var spanSize: MutableList<Float> = mutableListOf()
    private var isBold: MutableList<Boolean> = mutableListOf()
    /**
     * Placed inside a regex character class, so each listed character, not the whole string, is
     * turned into a separator.
     */
    private var replaceString: String? = null


    val attrs : AttributeSet? = attrs

    /**
     * Runs after the property initializers above, so the style lists already exist when initAttr
     * fills them.
     */
    init {
        initAttr(attrs)
    }

    /**
     * Builds a #RRGGBB string from the color's channels, dropping alpha, so Color.parseColor can
     * read it back; each channel is zero-padded, e.g. red 10 gives "a" and then "0a".
     */
    private fun toHexEncoding(color: Int): String {
        var R: String
        var G: String
        var B: String
        val sb = StringBuffer()
        R = Integer.toHexString(Color.red(color))
        G = Integer.toHexString(Color.green(color))
        B = Integer.toHexString(Color.blue(color))
        R = if (R.length == 1) "0$R" else R
        G = if (G.length == 1) "0$G" else G
        B = if (B.length == 1) "0$B" else B
        sb.append("#").append(R).append(G).append(B)
        return sb.toString()
    }


    private fun initAttr(attrs: AttributeSet?) {
        if (attrs != null) {
            val attr = context.obtainStyledAttributes(attrs, R.styleable.SpanTextView)
            // indices into R.styleable.SpanTextView: 0 bold, 1 color, 2 replaceString, 3 separator, 4 size
            val defaultColors = attr.getString(1)?.split(",")?.toTypedArray()?.toCollection(arrayListOf()) ?: arrayListOf(toHexEncoding(currentTextColor))
            // The default size is the current text size converted from pixels to dp, e.g. 42px at
            // density 3 gives "14.0", to match the dp flag used in setSpanString.
            val defaultSize = attr.getString(4)?.split(",")?.toTypedArray()?.toCollection(arrayListOf()) ?:  arrayListOf("${textSize/resources.displayMetrics.density}")
            val defaultBold = attr.getString(0)?.split(",")?.toTypedArray()?.toCollection(arrayListOf()) ?:  arrayListOf("0")
            replaceString = attr.getString(2)
            val separator = attr.getString(3)
            initColors(defaultColors)
            initSize(defaultSize)
            initBold(defaultBold)
            // An empty or missing separator attribute falls back to "%".
            this.separator = if (!separator.isNullOrEmpty()) separator else "%"
            attr.recycle()
        } else {
            initEmpty()
        }
        // Restyles any text already set from XML, using the lists just filled.
        init()
    }

    private fun initEmpty() {
        val defaultColors = arrayListOf(toHexEncoding(currentTextColor))
        val defaultSize =  arrayListOf("${textSize/resources.displayMetrics.density}")
        val defaultBold = arrayListOf("0")
        initColors(defaultColors)
        initSize(defaultSize)
        initBold(defaultBold)
    }


    /**
     * Resets the size list to one entry equal to the new size in dp, so all segments share it
     * until setSpanSize is called; existing spans stay until the next render.
     */
    override fun setTextSize(size: Float) {
        super.setTextSize(size)
        spanSize.clear()
        initSize(arrayListOf("${textSize/resources.displayMetrics.density}"))
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        spanSize.clear()
        initSize(arrayListOf("${textSize/resources.displayMetrics.density}"))
    }

    /**
     * Replaces all segment colors with the new color alone, via its #RRGGBB form; the text is not
     * re-rendered here.
     */
    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        spanColor.clear()
        initColors(arrayListOf(toHexEncoding(currentTextColor)))
    }


    private fun initBold(bolds: MutableList<String>) {

        // Any string other than "0" counts as bold, e.g. "1" or "true".
        bolds.forEach {
            isBold.add(it != "0")
        }
    }



    private fun initSize(sizes: MutableList<String>) {
        // A non-numeric entry throws NumberFormatException here, outside the fallback in
        // getSpannableString.
        sizes.forEach { spanSize.add(it.toFloat()) }
    }

    private fun initColors(colors: MutableList<String>) {
        colors.forEach { spanColor.add(Color.parseColor(it)) }
    }

    private fun init() {
        text?.let {
            val span = getSpannableString(it)
            setText(span)
        }
    }

    private fun getSpannableString(text: CharSequence): SpannableString {

        return try {
            val noSymbol = if (replaceString.isNullOrBlank()) text
            else "[${replaceString}]".toRegex().replace(text.toString(), separator)
            baseText = noSymbol.toString()
            // Trace with separator "%" and text "a%bc%d": the pieces are "a", "bc" and "d", the
            // shown text is "abcd", and the spans cover [0,1), [1,3) and [3,4); with two colors,
            // the third piece reuses color 1.
            val array = noSymbol.split(separator)
            // Removes every separator so that the span offsets, which count only piece lengths,
            // line up with the shown text.
            val newNoSymbol = separator.toRegex().replace(noSymbol, "")
            val span = SpannableString(newNoSymbol)
            var start = 0
            var index = 0
            // With no separator in the text, the string is returned with no spans at all.
            if (array.size > 1) {
                array.forEach {
                    val end = start + it.length
                    // Clamps to the last entry, so one configured style applies to every remaining
                    // segment.
                    val fontSizePos = if (index < spanSize.size) {
                        index
                    } else {
                        spanSize.size - 1
                    }
                    val colorPos = if (index < spanColor.size) {
                        index
                    } else {
                        spanColor.size - 1
                    }
                    val boldPos = if (index < isBold.size) {
                        index
                    } else {
                        isBold.size - 1
                    }
                    // The float size is truncated to whole dp, e.g. 14.7 becomes 14.
                    setSpanString(span, spanSize[fontSizePos].toInt(), spanColor[colorPos], start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, isBold[boldPos])
                    start = end
                    index++
                }
            }
            span
        } catch (e: Exception) {
            e.printStackTrace()
            SpannableString(text)
        }
    }

    private fun setSpanString(span: SpannableString, size: Int, colorId: Int, start: Int, end: Int, spanStyle: Int, bold: Boolean) {
        // 设置文字大小（这里根据需要，这个是dp值，
        // 第三个参数设置为true，则表示为绝对大小，系统不会根据缩放因子来给字体大小做调整）
        span.setSpan(AbsoluteSizeSpan(size, true), start, end, spanStyle)
        // 设置文字颜色
        span.setSpan(ForegroundColorSpan(colorId), start, end, spanStyle)

        if (bold) {// 设置字体
            span.setSpan(StyleSpan(Typeface.BOLD), start, end, spanStyle)// 设置加粗
        }
    }


    /**
     * Null is shown as empty text.
     */
    fun setSpanText(text: String?) {

        setText(getSpannableString(text?:""))
    }

    fun setSpanText(text: String, replace: Regex) {
        // Each regex match is turned into the current separator before rendering.
        setSpanText(replace.replace(text, separator))
    }

    fun getSpanText(): String {
        // Returns the shown text, with the separators already removed.
        return text.toString()
    }

    fun setSpanColor(vararg colors: String) {
        spanColor.clear()
        val newColors = colors.asList() as MutableList<String>
        initColors(newColors)
        // baseText!! throws if no text has been rendered yet.
        setSpanText(baseText!!)
    }

    fun setSpanSize(vararg sizes: Float) {
        spanSize.clear()
        // Passing no sizes leaves the list empty, so rendering falls back to unstyled text.
        spanSize = sizes.toMutableList()
        setSpanText(baseText!!)
    }

    fun setSpanBold(vararg bolds: Boolean) {
        isBold.clear()
        isBold = bolds.toMutableList()
        setSpanText(baseText!!)
    }

    fun setSeparator(separator: String) {
        // The old separator is matched as a regex when baseText is rewritten to use the new one.
        baseText = baseText?.replace(this.separator.toRegex(), separator)
        this.separator = separator
        setSpanText(baseText!!)
    }

    fun getSeparator():String {
        return separator
    }

}
