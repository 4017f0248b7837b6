/*
 * Gathers shared values for the feature section: a fixed spacing and padding, a size-section
 * background that depends on advice, and the current screen width.
 */
package app.pdp.features

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import app.sizeguide.SizeGuideSectionState
import app.theme.AppTheme
import androidx.compose.ui.graphics.Color

object FeatureDefaults {
    val spacing = 12.dp
    val shape = PaddingValues(8.dp)

    val SizeGuideSectionState.backgroundColor: Color
        @Composable get() {
            // The section is highlighted only when advice is present, so a section with just a
            // guide stays transparent.
            return if (advice == null) Color.Transparent else AppTheme.colors.backgroundHighlight
        }

    val screenWidthDp: Dp
        /**
         * The width is read from LocalConfiguration, so the getter can only be used inside
         * composition.
         */
        @Composable get() = LocalConfiguration.current.screenWidthDp.dp
}
