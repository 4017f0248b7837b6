/*
 * Renders one notification category as a row with a title, a switch that only displays state, and
 * a description. When the category needs system channel settings, the row also shows a note and a
 * button that opens them. The opt-in status decides together whether the row is clickable, whether
 * the switch is checked and whether that extra block appears.
 */
package notification.settings.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.AppTextButton
import app.ui.components.ButtonStyle2
import app.ui.components.PainterIcon2
import resources.IconResources
import app.inbox.InboxCategory
import app.notifications2.NotificationCategory
import app.notifications2.NotificationStatus
import resources.StringRes
import app.theme.AppTheme
import toggles.AppSwitch

@Composable
fun NotificationItem(
    optIn: InboxCategory,
    optInState: NotificationStatus.NotificationStatusValue,
    onClicked: (InboxCategory) -> Unit,
    onOpenSettingsClicked: () -> Unit,
    modifier: Modifier = Modifier,
    showChannelSettings: Boolean = true,
    enabled: Boolean = true,
) {
    // Only OPTED_IN and OPTED_OUT count as enabled, and only while the screen enables its rows. Any other status, such as
    // REQUIRE_CHANNEL_SYSTEM_SETTINGS, disables the click and the switch and dims the title and
    // description.
    val isEnabled = enabled && (optInState == NotificationStatus.NotificationStatusValue.OPTED_IN ||
        optInState == NotificationStatus.NotificationStatusValue.OPTED_OUT)

    // Disabled rows draw the title and description at half opacity. The switch gets isEnabled
    // through its own parameter instead of this alpha.
    val contentAlpha = if (isEnabled) 1f else 0.5f

    Box(
        modifier = modifier
            .clickable(enabled = isEnabled) {
                // The whole padded area is the touch target. It reports only the category, not a
                // new state, so the caller decides what a tap changes.
                onClicked.invoke(optIn)
            },
    ) {
        Column(
            modifier = Modifier
                .padding(
                    start = 24.dp,
                    top = 12.dp,
                    end = 16.dp,
                    bottom = 24.dp,
                ),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = NotificationCategory.fromOptIn(optIn).getTitle(LocalContext.current),
                    style = AppTheme.typography.bodyLargeEmphasized,
                    modifier = Modifier.alpha(contentAlpha),
                )

                // The weighted spacer takes all width left in the Row and pushes the switch to the
                // end edge, however long the title is.
                Spacer(
                    modifier = Modifier.weight(weight = 1f),
                )

                // With no change handler, the switch only mirrors optInState, and the row click is
                // the only callback path. Only OPTED_IN shows as checked, so OPTED_OUT and every
                // other status appear unchecked.
                AppSwitch(
                    checked = optInState == NotificationStatus.NotificationStatusValue.OPTED_IN,
                    onCheckedChange = null,
                    enabled = isEnabled,
                )
            }

            Spacer(
                modifier = Modifier.height(4.dp),
            )

            Text(
                text = NotificationCategory.fromOptIn(optIn).getDescription(LocalContext.current),
                style = AppTheme.typography.let { it.labelMedium.merge(it.secondary) },
                modifier = Modifier
                    .padding(end = 48.dp)
                    .alpha(contentAlpha),
            )

            // The note and button appear only for REQUIRE_CHANNEL_SYSTEM_SETTINGS and only when
            // showChannelSettings is true. With false, such a row stays dimmed and unclickable,
            // with no action offered here.
            if (optInState == NotificationStatus.NotificationStatusValue.REQUIRE_CHANNEL_SYSTEM_SETTINGS &&
                showChannelSettings
            ) {
                Spacer(
                    modifier = Modifier.height(4.dp),
                )

                // This note and the button below it carry no alpha. They stay fully opaque while
                // the dimmed title and description above mark the row as disabled.
                Text(
                    text = stringResource(
                        StringRes.channelSettingsRequired,
                        NotificationCategory.fromOptIn(optIn).getTitle(LocalContext.current),
                    ),
                    modifier = Modifier.padding(
                        end = 48.dp,
                    ),
                    style = AppTheme.typography.let { it.labelMedium.merge(it.secondary) },
                )

                // The button is aligned to the Column's end. Its click goes straight to
                // onOpenSettingsClicked and works even though the row's own click is disabled in
                // this state.
                AppTextButton(
                    text = stringResource(StringRes.openSettings),
                    onClick = onOpenSettingsClicked,
                    modifier = Modifier.align(Alignment.End),
                    style = ButtonStyle2.primaryButton(),
                    startIcon = PainterIcon2(
                        painter = painterResource(id = IconResources.openSettingsIcon),
                    ),
                )
            }
        }
    }
}
