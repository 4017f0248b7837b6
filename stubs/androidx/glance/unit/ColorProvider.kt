// Stand-in for androidx.glance.unit.ColorProvider (glance AAR): a widget colour, fixed or by
// day/night.
package androidx.glance.unit

import android.content.Context
import androidx.compose.ui.graphics.Color

interface ColorProvider {
    fun getColor(context: Context): Color
}

private class FixedColorProvider(val color: Color) : ColorProvider {
    override fun getColor(context: Context) = color
}

fun ColorProvider(color: Color): ColorProvider = FixedColorProvider(color)

