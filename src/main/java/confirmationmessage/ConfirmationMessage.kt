/*
 * Shows a themed confirmation icon and a line of text side by side in one row, centred both ways.
 * The text style is built by merging two theme typography styles.
 */
package confirmationmessage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import resources.IconResources

/**
 * Displays a confirmation message with a leading icon.
 */
@Composable
fun ConfirmationMessage(
    text: String,
    modifier: Modifier = Modifier,
) {
    // spacedBy with CenterHorizontally puts 8 dp between the icon and the text, and centres the
    // pair when the row is wider than its content.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon's tint comes from the theme's confirmation icon colour, not from the
        // surrounding content colour.
        Icon(
            painter = painterResource(id = IconResources.confirmation),
            contentDescription = "",
            tint = AppTheme.colors.iconConfirmation
        )

        // TextStyle.merge lets every property that headlineLarge sets override headlineSmall.
        // headlineSmall only supplies the values that headlineLarge leaves unspecified.
        Text(
            text = text,
            style = AppTheme.typography.headlineSmall.merge(
                AppTheme.typography.headlineLarge
            )
        )
    }
}
