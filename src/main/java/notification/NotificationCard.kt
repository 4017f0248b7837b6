/*
 * Renders a Notification as a themed Alert whose colour and icon follow the notification's type.
 * The Alert sits on a rounded section background that spans the full width.
 */
package notification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.alert.Alert
import app.icons2.AlertTriangleIcon
import app.icons2.InfoCircleIcon
import app.theme.AppTheme

/**
 * A message card: the [Alert] of the notification's kind (icon and colour), its title and text.
 */
@Composable
fun NotificationCard(
    notification: Notification,
    modifier: Modifier = Modifier,
) {
    // The when is an exhaustive expression over the three NotificationType values. A new type
    // therefore will not compile until it is given a colour here.
    val color = when (notification.type) {
        NotificationType.Info -> AppTheme.colors.infoEmphasis
        NotificationType.Success -> AppTheme.colors.positive
        NotificationType.Warning -> AppTheme.colors.warningContainer
    }
    // The background is drawn before the padding. So the 4 dp rounded fill covers the whole width,
    // and the 12 dp padding lies inside it.
    Alert(
        color = color,
        icon = when (notification.type) {
            // Only Warning gets the triangle icon. Info and Success both fall to the info circle
            // through else, and so would any type added later.
            NotificationType.Warning -> AlertTriangleIcon.getAlertTriangle()
            else -> InfoCircleIcon.getInfoCircleIcon()
        },
        message = notification.description,
        title = notification.title,
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.sectionBackground, RoundedCornerShape(4.dp))
            .padding(12.dp),
    )
}
