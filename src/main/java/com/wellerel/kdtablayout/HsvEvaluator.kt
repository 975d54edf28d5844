/*
 * Interpolates ARGB colours for animators in HSV space. Hue takes the shorter way around the
 * colour circle, while saturation, value and alpha blend linearly.
 */
package com.wellerel.kdtablayout

import android.animation.TypeEvaluator
import android.graphics.Color

internal class HsvEvaluator : TypeEvaluator<Any> {
    /**
     * These three arrays are reused and overwritten on every evaluate call.
     */
    var startHsv = FloatArray(3)
    var endHsv = FloatArray(3)
    var outHsv = FloatArray(3)
    override fun evaluate(fraction: Float, startValue: Any, endValue: Any): Any {
        return evaluate(fraction, (startValue as Number).toInt(), (endValue as Number).toInt())
    }

    fun evaluate(fraction: Float, startValue: Int, endValue: Int): Int {

        Color.colorToHSV(startValue, startHsv)
        Color.colorToHSV(endValue, endHsv)
        // This shifts the end hue by 360 so the hue travels under 180 degrees. For example, 350 to
        // 10 makes the end 370, a move of +20 instead of -340.
        if (endHsv[0] - startHsv[0] > 180) {
            endHsv[0] -= 360f
        } else if (endHsv[0] - startHsv[0] < -180) {
            endHsv[0] += 360f
        }

        outHsv[0] = startHsv[0] + (endHsv[0] - startHsv[0]) * fraction
        // The result is wrapped back into 0..360. For example, 350 + 20*0.75 = 365 becomes 5.
        if (outHsv[0] > 360) {
            outHsv[0] -= 360f
        } else if (outHsv[0] < 0) {
            outHsv[0] += 360f
        } // s
        outHsv[1] = startHsv[1] + (endHsv[1] - startHsv[1]) * fraction
        // v
        outHsv[2] = startHsv[2] + (endHsv[2] - startHsv[2]) * fraction

        // ushr 24 takes the top byte as an unsigned alpha value from 0 to 255.
        val alpha = startValue ushr 24
        val alphaNew = alpha + fraction * ((endValue ushr 24) - alpha)

        return Color.HSVToColor(alphaNew.toInt(), outHsv)
    }
}
