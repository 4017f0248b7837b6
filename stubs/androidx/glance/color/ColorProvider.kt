// Stand-in for androidx.glance.color.ColorProvider(day, night) (glance AAR).
package androidx.glance.color

import android.content.Context
import android.content.res.Configuration
import androidx.compose.ui.graphics.Color
import androidx.glance.unit.ColorProvider

private class DayNightColorProvider(val day: Color, val night: Color) : ColorProvider {
    override fun getColor(context: Context): Color {
        val uiMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return if (uiMode == Configuration.UI_MODE_NIGHT_YES) night else day
    }
}

fun ColorProvider(day: Color, night: Color): ColorProvider = DayNightColorProvider(day, night)
