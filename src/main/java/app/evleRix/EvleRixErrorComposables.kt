/*
 * Holds a composable lambda that reads a localized error string from the Glance context and shows
 * it as one text in the subtitle style.
 */
package app.evleRix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.glance.LocalContext
import androidx.glance.text.Text
import resources.StringRes

internal object EvleRixErrorComposables {

    val errorMessageContent: @Composable () -> Unit = {
        val context = LocalContext.current
        val text = context.getString(StringRes.day_deal_error)

        Text(
            text,
            style = EvleRixDefaults.INSTANCE.getSubtitleTextStyle(currentComposer, 0),
        )
    }
}
