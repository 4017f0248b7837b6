/*
 * Builds the phone-width editorial as one full-width column. It paints the background for the
 * current theme, then shows the image, the texts and the buttons, each inset 16dp horizontally.
 * Buttons appear only for the button texts the data holds, and their taps go straight to the two
 * callbacks.
 */
package editorial

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.editorial.EditorialData
import app.tooling.parseColorOrNull

/**
 * The phone layout: the image over the texts, the buttons stacked under them at full width.
 */
@Composable
internal fun EditorialCompactView(
    data: EditorialData,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The background is set before the padding, so the colour also fills the 24dp top and bottom.
    // A missing or unreadable colour string leaves the column transparent.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(EditorialDefaults.getBackgroundColor(data)?.parseColorOrNull() ?: Color.Transparent)
            .padding(vertical = 24.dp),
    ) {
        EditorialImage(data.imageUrl, data.imageShape, Modifier.padding(horizontal = 16.dp))
        // A fixed 24dp gap separates the image from the texts.
        Spacer(modifier = Modifier.height(24.dp))
        EditorialBody(
            title = data.title,
            subtitle = data.subtitle,
            description = data.description,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        // Buttons are 8dp apart. This column's 16dp padding stays even when neither button text is
        // present, adding 32dp of height.
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A null button text hides that button, so its style and its click callback go unused.
            data.primaryButtonText?.let {
                EditorialPrimaryButton(it, data.primaryButtonStyle, onPrimaryButtonClick, Modifier.fillMaxWidth())
            }
            data.secondaryButtonText?.let {
                EditorialSecondaryButton(it, data.secondaryButtonStyle, onSecondaryButtonClick, Modifier.fillMaxWidth())
            }
        }
    }
}
