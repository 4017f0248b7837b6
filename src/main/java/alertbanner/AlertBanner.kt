/*
 * Renders an AlertBannerState as an Alert: the style picks the background colour, content colour
 * and icon through AlertBannerDefaults, and the title, message and close callback pass through
 * unchanged.
 */
package alertbanner

import alertbanner.AlertBannerDefaults.backgroundColor
import alertbanner.AlertBannerDefaults.borderBottom
import alertbanner.AlertBannerDefaults.contentColor
import alertbanner.AlertBannerDefaults.icon
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.alert.Alert
import app.theme.AppTheme

@Composable
fun AlertBanner(
    alertBanner: AlertBannerState,
    modifier: Modifier = Modifier,
) {
    // Background and bottom line come before padding, so both span the padded area and the line
    // lies at the outer edge.
    Alert(
        modifier = modifier
            .background(alertBanner.style.backgroundColor)
            .borderBottom(color = AppTheme.colors.border)
            .padding(AppTheme.dimens.padding),
        icon = alertBanner.style.icon(),
        title = alertBanner.title,
        message = alertBanner.message,
        color = alertBanner.style.contentColor,
        onClose = alertBanner.onCloseClicked,
    )
}
