/*
 * Shows a bottom sheet asking the user about notification permission, with a header title, a
 * tinted banner holding a centered image, a title text and one full-width button. The composable
 * keeps only its scroll position. Dismissing the sheet calls onBottomSheetDismiss and tapping the
 * button calls onClick, so the caller decides what each action does, including whether the sheet
 * is hidden.
 */
package app.notifications2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import resources.StringRes as CommonStrings
import app.theme.AppTheme
import app.ui.bottomsheet.BottomSheetWithHeader
import app.ui.components.AppButton

@Composable
fun NotificationsPermissionBottomSheet(
    onBottomSheetDismiss: () -> Unit,
    onClick: () -> Unit,
) {
    BottomSheetWithHeader(
        onDismissRequest = onBottomSheetDismiss,
        headerTitle = stringResource(StringRes.permissionSheetTitle)
    ) {
        // Vertical scrolling keeps the button reachable when the sheet is shorter than the banner,
        // text and button together, and the 46dp bottom padding adds space below the button.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(bottom = 46.dp)
        ) {
            // This is a fixed 136dp band that spans the full width, so the 120dp image centered
            // inside it leaves 8dp above and 8dp below.
            Box(
                modifier = Modifier
                    .height(136.dp)
                    .fillMaxWidth()
                    .background(Color(0xFFFFD5DD))
            ) {
                // A null contentDescription makes accessibility services treat the image as
                // decorative and skip it.
                Image(
                    painter = painterResource(id = DrawableRes.icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(120.dp)
                        .align(Alignment.Center)
                )
            }
            // Only the text and the button get the 16dp side inset, and the banner above stays
            // full width.
            Column(
                modifier = Modifier.padding(horizontal = 16.dp)
            ) {
                Text(
                    text = stringResource(StringRes.permissionTitle),
                    modifier = Modifier.padding(bottom = 16.dp),
                    style = AppTheme.typography.title,
                )
                // The button passes onClick straight through, and its label comes from the shared
                // CommonStrings resources rather than this package's StringRes.
                AppButton(
                    modifier = Modifier.fillMaxWidth(), onClick = onClick
                ) {
                    Text(text = stringResource(CommonStrings.notificationsPermissionButton))
                }
            }
        }
    }
}
