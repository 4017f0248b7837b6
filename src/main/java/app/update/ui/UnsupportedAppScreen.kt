/*
 * Draws a full-screen, centered message from the caller's title, description and action label: an
 * icon, then the title, the description and a full-width button. The screen holds no state of its
 * own. Tapping the button only calls onActionClicked, so the caller decides what the action does.
 */
package app.update.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import resources.IconResources
import app.theme.AppTheme
import app.ui.components.AppTextButton

@Composable
internal fun UnsupportedAppScreen(
    title: String,
    description: String,
    action: String,
    onActionClicked: () -> Unit,
) {
    // fillMaxSize comes before padding, so the 16 dp inset is taken inside the full screen. The
    // content is centered on both axes.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the icon as decorative for accessibility services. It is
        // drawn at 100 by 100 dp in the theme's primary color.
        Icon(
            painter = painterResource(IconResources.unsupportedAppIcon),
            contentDescription = null,
            modifier = Modifier.width(100.dp).height(100.dp),
            tint = AppTheme.colors.primary,
        )

        // The 32 dp top padding separates the title from the icon. No textAlign is set, so the
        // lines of a wrapped title align to the start within its centered box.
        Text(
            modifier = Modifier.padding(top = 32.dp, bottom = 16.dp),
            text = title,
            style = AppTheme.typography.title,
        )

        // TextAlign.Center centers each wrapped line of the description, not just the text block.
        Text(
            modifier = Modifier.padding(bottom = 16.dp),
            text = description,
            style = AppTheme.typography.body,
            textAlign = TextAlign.Center,
        )

        // fillMaxWidth stretches the button across the column, whose width is already reduced by
        // the 16 dp padding.
        AppTextButton(
            text = action,
            onClick = onActionClicked,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
