package app.theme

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

class ThemeApplier(
    private val themeRepository: ThemeRepository
) {
    /**
     * Apply the current theme initially and keep the theme up to date when changes are observed.
     */
    fun applyTheme(activity: ComponentActivity) {
        // Set the initial theme directly.
        val appliedTheme = themeRepository.getCurrentTheme().getThemeColor()
        activity.setTheme(appliedTheme)
        activity.lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. It is cancelled below
            // that and restarted when the activity starts again.
            activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Concurrently update the theme when changes are observed.
                launch {
                    // An emitted theme that differs from the applied one is set and the activity recreated.
                    themeRepository.observeTheme().collect { theme ->
                        if (theme.getThemeColor() != appliedTheme) {
                            activity.setTheme(theme.getThemeColor())
                            activity.recreate()
                        }
                    }
                }
            }
        }
    }
}
