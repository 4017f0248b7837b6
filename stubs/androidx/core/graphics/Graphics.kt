// Stand-in for androidx.core.graphics's ColorUtils.calculateContrast (androidx.core:core, an AAR): the
// WCAG contrast ratio of a foreground colour over an opaque background.
package androidx.core.graphics

import android.graphics.Color

object ColorUtils {
    @JvmStatic
    fun calculateContrast(foreground: Int, background: Int): Double {
        require(Color.alpha(background) == 255) { "background can not be translucent" }
        val fg = if (Color.alpha(foreground) < 255) compositeColors(foreground, background) else foreground
        val l1 = luminance(fg) + 0.05
        val l2 = luminance(background) + 0.05
        return maxOf(l1, l2) / minOf(l1, l2)
    }

    private fun compositeColors(foreground: Int, background: Int): Int {
        val a = Color.alpha(foreground) / 255.0
        fun mix(f: Int, b: Int) = (f * a + b * (1 - a)).toInt()
        return Color.rgb(
            mix(Color.red(foreground), Color.red(background)),
            mix(Color.green(foreground), Color.green(background)),
            mix(Color.blue(foreground), Color.blue(background)),
        )
    }

    private fun luminance(color: Int): Double {
        fun channel(c: Int): Double {
            val v = c / 255.0
            return if (v < 0.03928) v / 12.92 else Math.pow((v + 0.055) / 1.055, 2.4)
        }
        return 0.2126 * channel(Color.red(color)) + 0.7152 * channel(Color.green(color)) + 0.0722 * channel(Color.blue(color))
    }
}
