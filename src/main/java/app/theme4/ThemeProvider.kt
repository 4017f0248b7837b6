package app.theme4

import com.evsazo.shop.configuration.FestiveTheme

/**
 * Implemented by the application: the festive theme the app's screens are drawn in.
 */
interface ThemeProvider {
    fun getFestiveTheme(): FestiveTheme
}
