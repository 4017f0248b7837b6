/*
 * Maps each NotificationType to its icon's spoken description and to its drawable. Both when
 * blocks list every type, so a new type needs a branch in each.
 */
package app.notification

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import icons.R.drawable
import app.notification2.NotificationType
import texts.R.string

object NotificationDefaults {

    @Composable
    fun NotificationType.contentDescription(): String = stringResource(
        id = when (this) {
            NotificationType.WARNING -> string.content_description_warning
            NotificationType.MEDICINE -> string.content_description_medicine
            NotificationType.MANUAL -> string.content_description_manual
        },
    )

    fun NotificationType.getColorRes(): Int = when (this) {
        NotificationType.WARNING -> drawable.ic_warning
        // Medicine and manual notices share one icon, and only their descriptions differ.
        NotificationType.MEDICINE, NotificationType.MANUAL -> drawable.ic_notice
    }
}
