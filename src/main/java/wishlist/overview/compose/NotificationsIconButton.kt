/*
 * Draws the notifications bell button for the wish-list overview, optionally anchored to a balloon
 * hint. The public overload checks whether the action carries balloon state. Without it, the
 * private overload draws only the bell. With it, the same button is wrapped in a Balloon. A
 * remembered shown flag keys a LaunchedEffect, which shows the balloon above the button and
 * reports this through onShow, or dismisses it once the balloon has been clicked.
 */
package wishlist.overview.compose

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.balloon.BalloonContent
import app.balloon.rememberBalloon
import app.icons2.BellIcon
import app.icons2.BellOffIcon
import app.theme.AppTheme
import com.skydoves.balloon.compose.Balloon
import resources.StringRes
import wishlist.overview.WishListOverviewState

@Composable
fun NotificationsIconButton(notificationsAction: WishListOverviewState.Recognized.NotificationsAction) {
    val notificationsBalloonState = notificationsAction.notificationsBalloonState

    if (notificationsBalloonState == null) {
        NotificationsIconButton(
            isToggled = notificationsAction.isToggled,
            onClick = notificationsAction.onClick
        )
    } else {
        // Starts as true so the balloon appears on first composition, and remember keeps the value
        // that a click sets to false across recompositions.
        val shown = remember { mutableStateOf(true) }
        Balloon(
            builder = rememberBalloon {
                // Clicking the balloon hides it.
                setOnBalloonClickListener {
                    shown.value = false
                }
            },
            balloonContent = { BalloonContent(notificationsBalloonState.balloonState) }
        ) { balloonWindow ->
            LaunchedEffect(shown.value) {
                if (shown.value) {
                    balloonWindow.showAlignTop()
                    // Called only after the window has been asked to show, and again whenever the
                    // effect restarts while shown is still true.
                    notificationsBalloonState.onShow()
                } else {
                    balloonWindow.dismiss()
                }
            }
            NotificationsIconButton(
                isToggled = notificationsAction.isToggled,
                onClick = notificationsAction.onClick
            )
        }
    }
}

@Composable
private fun NotificationsIconButton(
    isToggled: Boolean,
    onClick: () -> Unit
) {
    IconButton(onClick = onClick) {
        Icon(
            imageVector = if (isToggled) BellIcon.getIcon() else BellOffIcon.getIcon(),
            contentDescription = stringResource(StringRes.notifications_icon_description),
            tint = AppTheme.colors.iconColor,
        )
    }
}
