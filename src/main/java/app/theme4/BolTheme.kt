package app.theme4

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

import com.evsazo.shop.configuration.FestiveTheme

/**
 * A new value recomposes everything below the provider, and readers outside BolTheme get the
 * default BolConfiguration.
 */
val localConfiguration = staticCompositionLocalOf { BolConfiguration() }

@Composable
fun BolTheme(
    content: @Composable () -> Unit
) {
    // An explicit app-wide night mode wins over the system setting
    val night = when (AppCompatDelegate.getDefaultNightMode()) {
        AppCompatDelegate.MODE_NIGHT_NO -> false
        AppCompatDelegate.MODE_NIGHT_YES -> true
        else -> isSystemInDarkTheme()
    }
    val context = LocalContext.current.applicationContext
    // Falls back to the default theme when the application context does not implement
    // ThemeProvider.
    val themeInfo = (context as? ThemeProvider)?.getFestiveTheme() ?: FestiveTheme.DEFAULT
    val config = LocalConfiguration.current
    CompositionLocalProvider(
        localConfiguration provides BolConfiguration(themeInfo, night, config),
        content = content
    )
}
