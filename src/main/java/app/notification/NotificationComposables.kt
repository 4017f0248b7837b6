/*
 * Draws a vertical list of notification rows. Notifications walks the state's list in order and
 * hands each entry to Notification. Each row shows a type icon and the text, adds a trailing
 * chevron only when a click action exists, and ends with a divider. The icon and its content
 * description both come from NotificationDefaults extensions, so the notification type alone
 * decides them.
 */
package app.notification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import components.ListDivider
import icons.R.drawable
import app.tooling.clickable
import ui.state.NotificationsState
import ui.state.NotificationsState.NotificationState
import app.theme.Palette as Colors
import app.theme.AppTheme

@Composable
fun Notification(state: NotificationState) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 16.dp)
                .fillMaxWidth()
                .clickable(onClick = state.onClick),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The type extensions are members of NotificationDefaults, so they can only be called
            // inside this scope.
            with(NotificationDefaults) {
                Icon(
                    painter = painterResource(id = state.notification.type.getColorRes()),
                    contentDescription = state.notification.type.contentDescription(),
                    tint = Colors.notificationTint,
                )
            }
            // weight(1f) gives the text all the width left after the icon and the optional
            // chevron, which pushes the chevron to the row's end.
            Text(
                text = state.notification.text,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1f),
                style = AppTheme.typography.body,
            )
            // A null action means the row leads nowhere, so neither the spacing nor the chevron is
            // drawn.
            if (state.onClick != null) {
                Spacer(modifier = Modifier.width(12.dp))
                Icon(
                    painter = painterResource(id = drawable.ic_chevron),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = AppTheme.colors.icon,
                )
            }
        }
        // Drawn under every row, including the last one.
        ListDivider()
    }
}

@Composable
fun Notifications(state: NotificationsState) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        state.notifications.forEach {
            Notification(it)
        }
    }
}
