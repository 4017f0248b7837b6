/*
 * Builds a context whose night-mode bits follow AppCompat's default night mode, and sets
 * start-relative padding on text views for Notifier. createNightModeContext copies the current
 * configuration, swaps only its night bits and makes a new context from the copy.
 */
package app.messages

import android.content.Context
import android.content.res.Configuration
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate

object ContextThemer {

    @JvmStatic
    fun withNightMode(context: Context): Context {
        return createNightModeContext(context)
    }

    internal fun setTextPadding(view: TextView, left: Int, top: Int, right: Int, bottom: Int) {
        view.setPaddingRelative(left, top, right, bottom)
    }

    // Copies the configuration with its night bits set from the app's default night mode
    private fun createNightModeContext(context: Context): Context {
        val nightMode = AppCompatDelegate.getDefaultNightMode()
        val uiMode = when (nightMode) {
            AppCompatDelegate.MODE_NIGHT_YES -> Configuration.UI_MODE_NIGHT_YES
            AppCompatDelegate.MODE_NIGHT_NO -> Configuration.UI_MODE_NIGHT_NO
            else -> context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        }
        val newConfig = Configuration(context.resources.configuration).apply {
            // Clears the old night bits, then ORs in the chosen ones, so the other uiMode bits are
            // kept.
            this.uiMode = this.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv() or uiMode
        }
        return context.createConfigurationContext(newConfig)
    }
}
