/*
 * Draws one clickable banner card: a bordered, elevated ClickableCard holding a full-width image,
 * with a padded title and optional subtitle below it. The card background comes from the item
 * data, or white when the data names none. Coil's AsyncImage loads the image and shows a fallback
 * drawable if loading fails. The whole card is one click target, and onClick takes no argument, so
 * the caller must bind which banner it belongs to.
 */
package norlerel

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.tooling.Text
import resources.IconResources
import app.theme.Palette as Colors
import app.tooling.themedColor
import app.tooling.getColor
import banner2.NorleRelItemData
import coil.compose.AsyncImage
import shop.compose.material.ClickableCard

/**
 * onClick fires for a tap anywhere on the card, including the image, because neither the image nor
 * the text has a click handler of its own.
 */
@Composable
fun NorleRelItem(
    data: NorleRelItemData,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Uses the theme color named by the banner data when one is set; otherwise Color.White.
    val bgColor = data.backgroundColor?.getColor() ?: Color.White

    // The border uses the same BasicFilter.cornerRadius as the card, so the outline follows the
    // card's rounded corners. Its color comes from themedColor, given a fixed grey and
    // Color.Unspecified.
    ClickableCard(
        onClick = onClick,
        modifier =
            modifier
                .fillMaxWidth()
                .border(
                    BorderStroke(
                        BasicFilter.borderWidth,
                        themedColor(
                            Color(0xFFE3E3E8),
                            Color.Unspecified,
                        ),
                    ),
                    RoundedCornerShape(BasicFilter.cornerRadius),
                ),
        elevation = BasicFilter.elevation,
        cornerRadius = BasicFilter.cornerRadius,
    ) {
        // The image's height follows its width. When imageAspectRatio is null, the 16:9 default
        // gives a 320 dp wide card a 180 dp tall image, and Crop fills that box.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(bgColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Image at top without padding (full width)
            AsyncImage(
                model = data.imageUrl,
                contentDescription = null,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(data.imageAspectRatio ?: (16f / 9f)),
                error = painterResource(IconResources.imageFallback),
                contentScale = ContentScale.Crop,
            )

            // Content with padding below image
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title is required and always drawn. Title and subtitle share 16 sp and the
                // theme text color, so only the bold weight sets the title apart.
                Text(
                    state = data.title,
                    style =
                        TextStyle(
                            color = Colors.textColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                        ),
                )

                // A null subtitle drops the second Text entirely, leaving only the title under the
                // image.
                data.subtitle?.let {
                    Text(
                        state = it,
                        style =
                            TextStyle(
                                color = Colors.textColor,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                            ),
                    )
                }
            }
        }
    }
}
