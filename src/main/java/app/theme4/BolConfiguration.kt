/*
 * Holds the festive theme, dark-mode flag and Android configuration, and derives screen-size flags
 * from that configuration.
 */
package app.theme4

import android.content.res.Configuration

import com.evsazo.shop.configuration.FestiveTheme

data class BolConfiguration(
    val festiveTheme: FestiveTheme = FestiveTheme.DEFAULT,
    val isDarkMode: Boolean = false,
    val configuration: Configuration = Configuration(),
) {
    private val christmasTheme = festiveTheme in setOf(FestiveTheme.CHRISTMAS)
    /**
     * A smallest width of exactly 720dp is not a tablet.
     */
    val isTablet =
        configuration.smallestScreenWidthDp > 720
    val isShortScreen = configuration.screenHeightDp < 550
}
