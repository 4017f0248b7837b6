/*
 * Draws a product label in a style chosen by the label's subtype and gives each one a single
 * accessibility node with a shared test tag. ProductInfoLabel turns the horizontal alignment into
 * a slope direction, then hands off to SimpleLabel, PromoLabel, or the private AwarenessLabel and
 * AwardLabel. The last two draw an AlleVel shape that holds either TextContent or ImageContent,
 * with colours and paddings taken from ScreenContent. A label of any other subtype draws nothing.
 */
package product.label

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.components.IconData
import app.ui.components.ToComposable
import label.LabelContent
import promolabel.PromoLabel
import resources.IconResources
import simplelabel.SimpleLabel
import allevel.AlleVel
import allevel.SlopeDirection
import androidx.compose.material.Text
import coil.compose.AsyncImage

/**
 * Shows the image at url at a fixed 24dp, with the placeholder icon until loading finishes. The
 * caller's modifier goes on the wrapping Box, so padding adds space around the image without
 * shrinking it.
 */
@Composable
private fun ImageContent(contentDescription: String, url: String, modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        AsyncImage(
            model = url,
            contentDescription = contentDescription,
            modifier = Modifier.size(24.dp),
            placeholder = painterResource(IconResources.placeholder)
        )
    }
}

@Composable
private fun TextContent(
    text: String,
    icon: IconData?,
    colors: BottomSheetUi,
    alignment: Alignment.Horizontal,
    modifier: Modifier = Modifier
) {
    // spacedBy puts 8dp between the icon and the text and packs both toward the given alignment.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp, alignment),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        // The icon goes on the same side as the alignment: before the text for Start and after it
        // for End. With any other alignment, such as CenterHorizontally, neither branch runs and
        // the icon is dropped.
        if (alignment == Alignment.Start) {
            icon?.let { iconData ->
                iconData.ToComposable(modifier = Modifier.size(16.dp), color = colors.textColor)
            }
        }

        // Only End right-aligns the text; every other alignment, Center included, falls back to
        // Start.
        val textAlignment = if (alignment == Alignment.End) TextAlign.End else TextAlign.Start
        // Long text wraps to at most two lines and then ends in an ellipsis. The colour comes from
        // the palette, so the text and icon tint always match.
        Text(
            text = text,
            modifier = Modifier.padding(
                bottom = 2.dp,
            ),
            textAlign = textAlignment,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = colors.textStyle.copy(
                color = colors.textColor,
                platformStyle = PlatformTextStyle(includeFontPadding = true)
            )
        )

        if (alignment == Alignment.End) {
            icon?.let { iconData ->
                iconData.ToComposable(modifier = Modifier.size(size = 16.dp), color = colors.textColor)
            }
        }
    }
}

@Composable
internal fun ProductInfoLabel(
    label: ProductLabels,
    modifier: Modifier = Modifier,
    alignment: Alignment.Horizontal = Alignment.Start,
) {
    // End-aligned labels slope from the start downwards
    val direction = if (alignment == Alignment.End) SlopeDirection.StartDown else SlopeDirection.EndUp
    // Every branch uses clearAndSetSemantics, which drops the semantics of the child nodes. Screen
    // readers and tests then see one node that carries the test tag and a single description.
    when (label) {
        is ProductLabels.SimpleContent -> {
            // Simple labels take no slope direction, so they ignore the value computed above.
            SimpleLabel(
                label = LabelContent.Simple(label.text, label.icon),
                alignment = alignment,
                modifier = modifier.clearAndSetSemantics {
                    testTag = "ProductInfoLabel"
                    text = AnnotatedString(label.text)
                }
            )
        }

        is ProductLabels.AwarenessContent -> {
            AwarenessLabel(
                content = label,
                direction = direction,
                alignment = alignment,
                modifier = modifier.clearAndSetSemantics {
                    testTag = "ProductInfoLabel"
                    text = AnnotatedString(label.text)
                }
            )
        }

        is ProductLabels.AwardContent -> {
            // An award shows only an image, so its description is stored under the custom
            // AwardLabelKey instead of as text, and alignment is not passed on.
            AwardLabel(
                content = label,
                direction = direction,
                modifier = modifier.clearAndSetSemantics {
                    testTag = "ProductInfoLabel"
                    this[ProductInfoLabelSemantics.AwardLabelKey] = label.contentDescription
                }
            )
        }

        is ProductLabels.PromoContent -> {
            PromoLabel(
                label = LabelContent.Promo(text = label.text, icon = label.icon),
                direction = direction,
                alignment = alignment,
                modifier = modifier.clearAndSetSemantics {
                    testTag = "ProductInfoLabel"
                    text = AnnotatedString(label.text)
                }
            )
        }

        else -> Unit
    }
}

@Composable
private fun AwardLabel(
    content: ProductLabels.AwardContent,
    direction: SlopeDirection,
    modifier: Modifier = Modifier
) {
    // The award palette supplies the border and fill of the sloped shape; the image itself is not
    // tinted.
    val colors = ScreenContent.awardColors()

    AlleVel(
        slope = direction,
        modifier = modifier.testTag("ProductInfoLabel"),
        border = colors.border,
        color = colors.color
    ) {
        ImageContent(
            contentDescription = content.contentDescription,
            url = content.imageUrl,
            modifier = Modifier.padding(horizontal = ScreenContent.horizontalPadding, vertical = ScreenContent.verticalPadding)
        )
    }
}

@Composable
private fun AwarenessLabel(
    content: ProductLabels.AwarenessContent,
    direction: SlopeDirection,
    alignment: Alignment.Horizontal,
    modifier: Modifier = Modifier
){
    // One palette object drives the border, the fill and, through TextContent, the text colour and
    // style, so all three change together.
    val colors = ScreenContent.awarenessColors()

    AlleVel(
        slope = direction,
        modifier = modifier,
        border = colors.border,
        color = colors.color
    ) {
        TextContent(
            text = content.text,
            icon = content.icon,
            colors = colors,
            alignment = alignment,
            modifier = Modifier.padding(horizontal = ScreenContent.horizontalPadding, vertical = ScreenContent.verticalPadding)
        )
    }
}
