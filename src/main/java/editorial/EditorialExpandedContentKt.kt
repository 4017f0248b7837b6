package editorial

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.editorial.EditorialButtonStyle
import app.editorial.EditorialData
import app.editorial.EditorialText
import app.tooling.parseColorOrNull

/**
 * A composable that displays a set of buttons in a vertical column.
 *
 * This composable is part of the expanded view of an editorial component and is responsible for
 * rendering the primary and secondary action buttons. It receives the text, style, and click
 * handlers for each button as parameters.
 *
 * @param primaryText The text for the primary button. If null, the button is not rendered.
 * @param secondaryText The text for the secondary button. If null, the button is not rendered.
 * @param primaryStyle The style of the primary button.
 * @param secondaryStyle The style of the secondary button.
 * @param onPrimaryButtonClick The click handler for the primary button.
 * @param onSecondaryButtonClick The click handler for the secondary button.
 * @param modifier The modifier to be applied to the column.
 *
 */
@Composable
private fun EditorialButtonsExpandedView(
    primaryText: EditorialText?,
    secondaryText: EditorialText?,
    primaryStyle: EditorialButtonStyle?,
    secondaryStyle: EditorialButtonStyle?,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each button is emitted only when its text is non-null; with both null the column still
        // takes its 16dp padding, leaving an empty padded area.
        if (primaryText != null) {
            EditorialPrimaryButton(
                editorialText = primaryText,
                buttonStyle = primaryStyle,
                onPrimaryButtonClick = onPrimaryButtonClick,
            )
        }
        if (secondaryText != null) {
            EditorialSecondaryButton(
                editorialText = secondaryText,
                style = secondaryStyle,
                onSecondaryButtonClick = onSecondaryButtonClick,
            )
        }
    }
}

/**
 * A composable that displays the expanded view of an editorial component.
 *
 * This view includes the title, subtitle, description, an image, and multiple action buttons.
 * The layout is horizontal, with the title, subtitle, description, and buttons in a column on one
 * side, and the image on the other.
 *
 * @param data The data used to populate the view.
 * @param onPrimaryButtonClick The click handler for the primary button.
 * @param onSecondaryButtonClick The click handler for the secondary button.
 * @param modifier The modifier to be applied to the view.
 *
 */
@Composable
fun EditorialExpandedView(
    data: EditorialData,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A missing or unparsable colour string falls back to Color.Unspecified instead of a fixed
    // colour, so bad data never breaks the layout.
    val backgroundColorString = EditorialDefaults.getBackgroundColor(data)
    val backgroundColor =
        backgroundColorString?.let { colorString ->
            colorString.parseColorOrNull()
        } ?: Color.Unspecified

    Box(
        modifier = modifier.background(color = backgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier.padding(ProductCardControllerContract.contentPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The image appears only for LEFT or RIGHT, and the spacer always sits between image
            // and text; any other alignment value renders no image and no spacer.
            if (data.imageAlignment == EditorialData.ImageAlignment.LEFT) {
                EditorialImage(
                    imageUrl = data.imageUrl,
                    imageShape = data.imageShape,
                    modifier = Modifier.weight(1f),
                )
                Spacer(modifier = Modifier.width(ProductCardControllerContract.imageSpacing))
            }

            // Both this column and the image use weight(1f), so with an image they split the row's
            // remaining width evenly; without one this column takes all of it.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
            ) {
                EditorialBody(
                    title = data.title,
                    subtitle = data.subtitle,
                    description = data.description,
                    titleFont = ProductCardControllerContract.titleFont,
                    subtitleFont = ProductCardControllerContract.subtitleFont,
                )
                // This 8dp gap adds to the buttons' own 16dp padding, so the first button starts
                // 24dp below the body.
                Spacer(modifier = Modifier.height(8.dp))
                EditorialButtonsExpandedView(
                    primaryText = data.primaryButtonText,
                    secondaryText = data.secondaryButtonText,
                    primaryStyle = data.primaryButtonStyle,
                    secondaryStyle = data.secondaryButtonStyle,
                    onPrimaryButtonClick = onPrimaryButtonClick,
                    onSecondaryButtonClick = onSecondaryButtonClick,
                )
            }

            // Spacer comes before the image here so it still lands between text and image when the
            // image is on the right.
            if (data.imageAlignment == EditorialData.ImageAlignment.RIGHT) {
                Spacer(modifier = Modifier.width(ProductCardControllerContract.imageSpacing))
                EditorialImage(
                    imageUrl = data.imageUrl,
                    imageShape = data.imageShape,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}
