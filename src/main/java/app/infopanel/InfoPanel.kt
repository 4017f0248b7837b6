package app.infopanel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.components.AppTextButton
import app.ui.components.IconData
import app.ui.components.ToComposable

/**
 * The info panel composable
 *
 * ## Usage
 * ```
 * InfoPanel(
 *     body = "Description",
 *     modifier = Modifier
 *         .fillMaxWidth()
 *         .padding(16.dp),
 *     title = "Title",
 *     buttonText = "CTA",
 *     onClick = {
 *         // Handle button click
 *     }
 * )
 * ```
 *
 * @param body The description of the info panel.
 * @param modifier The modifier to be applied to the info panel.
 * @param title The title of the info panel.
 * @param colors The colors of the info panel.
 * @param icon The icon of the info panel.
 * @param buttonText The text of the info panel's button; no button is shown when null.
 * @param onClick Called when the button is clicked.
 */

@Composable
fun InfoPanel(
    body: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    colors: InfoPanelColors = InfoPanelDefaults.colors(),
    icon: IconData? = null,
    buttonText: String? = null,
    onClick: (() -> Unit)? = null,
) {
    // Background comes before padding, so the color also fills the 16dp inset.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.backgroundColor)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without an icon the Row has one child, so spacedBy adds no leading 16dp gap.
        if (icon != null) {
            icon.ToComposable(
                modifier = Modifier.size(20.dp),
                color = colors.iconTintColor,
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            if (title != null) {
                Text(
                    text = title,
                    style = AppTheme.typography.title.copy(color = colors.titleTextColor),
                )
                // This spacer sits inside the title branch, so without a title the body has no gap
                // above it.
                Spacer(modifier = Modifier.height(8.dp))
            }
            Text(
                text = body,
                style = AppTheme.typography.body.copy(color = colors.descriptionTextColor),
            )
            // Whether the button shows depends only on buttonText; if onClick is null, the button
            // still shows and clicks do nothing.
            if (buttonText != null) {
                Spacer(modifier = Modifier.height(8.dp))
                // The test tag lets UI tests find the button, and End alignment pins it to the
                // right edge of the text column.
                AppTextButton(
                    text = buttonText,
                    onClick = {
                        onClick?.invoke()
                    },
                    modifier = Modifier
                        .align(Alignment.End)
                        .testTag("infoPanelBUTTON")
                )
            }
        }
    }
}
