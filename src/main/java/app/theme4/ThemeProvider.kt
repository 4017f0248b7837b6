package app.theme4

import com.evsazo.shop.configuration.FestiveTheme

/**
 * Implemented by the application: tells [BolTheme] which festive theme the app shows.
 */
interface ThemeProvider {
    fun getFestiveTheme(): FestiveTheme
}
