/*
 * A full screen on the theme's background: a close button at the top, then the content in the
 * remaining height, horizontally centred and capped at maxWidth.
 */
package layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme
import resources.StringRes

/**
 * A full screen with a close button at its top and [content] below it, centred and no wider than
 * [maxWidth] on wide screens.
 */
@Composable
fun ScreenLayout(
    onClose: () -> Unit,
    maxWidth: Dp,
    content: @Composable () -> Unit,
) {
    Surface(modifier = Modifier.fillMaxSize(), color = AppTheme.colors.background) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The button takes the theme's onBackground tint and a localised description from the
            // string resources.
            IconButton(onClick = onClose) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = stringResource(id = StringRes.closeContentDescription),
                    tint = AppTheme.colors.onBackground,
                )
            }
            // weight(1f) gives this box all the height left under the close button, and TopCenter
            // keeps the capped content centred and pinned to its top.
            Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.TopCenter) {
                // widthIn caps the width before fillMaxSize fills up to that cap. With a 600 dp
                // maxWidth on a 900 dp screen, the content is 600 dp wide with 150 dp on each
                // side; on a narrower screen it takes the full width.
                Box(modifier = Modifier.widthIn(max = maxWidth).fillMaxSize()) {
                    content()
                }
            }
        }
    }
}
