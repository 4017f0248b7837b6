// Stand-in for androidx.glance.appwidget.CircularProgressIndicator (glance-appwidget AAR).
package androidx.glance.appwidget

import androidx.compose.runtime.Composable
import androidx.glance.GlanceElement
import androidx.glance.GlanceModifier
import androidx.glance.unit.ColorProvider

/**
 * The color defaults to null here, while Glance defaults it to
 * ProgressIndicatorDefaults.IndicatorColorProvider.
 */
@Composable
fun CircularProgressIndicator(modifier: GlanceModifier = GlanceModifier, color: ColorProvider? = null) {
    GlanceElement("CircularProgressIndicator", modifier, mapOf("color" to color))
}
