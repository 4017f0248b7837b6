package app.onboarding

import android.content.res.Configuration

/**
 * The configuration of the screen, used to determine if the screen is compact or not.
 */
data class ScreenConfiguration(
    private val configuration: Configuration = Configuration()
) {

    // Screens lower than 550dp count as compact.
    val isCompact: Boolean = configuration.screenHeightDp < 550
}
