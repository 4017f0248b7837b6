// Stand-in for com.google.android.material.elevation.ElevationOverlayProvider (Material Components
// AAR): in a theme that turns the elevation overlay on, a surface colour is lightened the more, the
// higher it is raised; the app's themes do not turn it on.
package com.google.android.material.elevation

import android.content.Context
import android.graphics.Color
import kotlin.math.ln

class ElevationOverlayProvider(context: Context) {

    private val density = context.resources.displayMetrics.density

    private val overlayEnabled = false

    fun isThemeElevationOverlayEnabled(): Boolean = overlayEnabled

    fun compositeOverlayIfNeeded(backgroundColor: Int, elevation: Float): Int {
        if (!overlayEnabled || elevation <= 0f) return backgroundColor
        val dp = elevation / density
        val fraction = ((4.5f * ln(dp + 1f)) + 2f) / 100f
        fun mix(channel: Int) = (channel + (255 - channel) * fraction).toInt().coerceIn(0, 255)
        return Color.argb(Color.alpha(backgroundColor), mix(Color.red(backgroundColor)), mix(Color.green(backgroundColor)), mix(Color.blue(backgroundColor)))
    }
}
