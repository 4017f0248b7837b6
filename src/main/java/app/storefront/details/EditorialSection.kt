/*
 * Renders an editorial block from an EditorialComponent in two layouts: a stacked phone layout and
 * a two-column tablet layout. Both layouts fill the component's background color, or white when
 * parseColorOrNull returns null. Both then delegate to EditorialImage and EditorialBody, so the
 * same image, text and links appear in each. Link buttons do not navigate on their own; they pass
 * the link's absoluteUrl to the caller's onClick.
 */
package app.storefront.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.storefront3.EditorialComponent
import app.theme.AppTheme
import app.theme.Palette as Colors
import app.tooling.LightTheme
import app.tooling.getAccentColor
import app.tooling.parseColorOrNull
import app.ui.components.AppTextButton
import app.ui.components.ButtonStyle2
import resources.IconResources
import cms.evbedor.ui.EvbeDorColumn
import coil.compose.AsyncImage

@Composable
fun EditorialSection(
    data: EditorialComponent,
    onClick: (String) -> Unit,
) {
    // Background is applied before padding, so the color also fills the 16dp and 32dp padded
    // margins.
    val backgroundColor = data.backgroundColor.parseColorOrNull() ?: Color.White

    Column(
        modifier = Modifier
            .background(backgroundColor)
            .padding(
                horizontal = 16.dp,
                vertical = 32.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        EditorialImage(
            url = data.imageUrl,
        )

        Spacer(modifier = Modifier.height(32.dp))

        EditorialBody(
            data = data,
            onClick = onClick,
        )
    }
}

@Composable
fun EditorialTabletSection(
    data: EditorialComponent,
    onClick: (String) -> Unit,
) {
    val backgroundColor = data.backgroundColor.parseColorOrNull() ?: Color.White

    Row(
        modifier = Modifier
            .background(backgroundColor)
            .padding(
                horizontal = 16.dp,
                vertical = 48.dp,
            ),
    ) {
        // Only LEFT puts the image first. Any other position puts the body on the left and the
        // image on the right.
        if (data.imagePosition == EditorialComponent.ImagePosition.LEFT) {
            // Image and body each take weight 1f, so they split the row evenly. Padding comes
            // after weight inside the image box, so the 48dp gap is taken from the image's half
            // and not from the body's half.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 48.dp),
            ) {
                EditorialImage(
                    url = data.imageUrl,
                )
            }

            EditorialBody(
                data = data,
                onClick = onClick,
                modifier = Modifier.weight(1f),
            )
        } else {
            EditorialBody(
                data = data,
                onClick = onClick,
                modifier = Modifier.weight(1f),
            )

            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 48.dp),
            ) {
                EditorialImage(
                    url = data.imageUrl,
                )
            }
        }
    }
}

@Composable
private fun EditorialImage(
    url: String,
) {
    val errorPainter = painterResource(IconResources.imageFallback)

    // The aspect ratio of 1 makes the image square, the clip turns it into a circle, and Crop
    // fills that circle. If loading fails, the fallback icon is shown instead.
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = Modifier
            .clip(CircleShape)
            .aspectRatio(1f),
        error = errorPainter,
        contentScale = ContentScale.Crop,
    )
}

@Composable
private fun EditorialBody(
    data: EditorialComponent,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // Only the title column is forced into the light theme. Title and subtitle get the same
        // color, which getAccentColor derives from the background color string.
        LightTheme {
            EvbeDorColumn(
                evbeDor = data.evbeDor,
                titleFontSize = 40.sp,
                subtitleFontSize = 36.sp,
                titleColor = data.backgroundColor.getAccentColor(),
                subtitleColor = data.backgroundColor.getAccentColor(),
            )
        }

        Spacer(
            modifier = Modifier
                .height(4.dp),
        )

        // The body text color is fixed to textPrimary and does not depend on the background color.
        Text(
            text = data.text,
            style = AppTheme.typography.body.copy(
                    color = Colors.textPrimary,
                    lineHeight = 24.sp,
                ),
        )

        Spacer(
            modifier = Modifier
                .height(8.dp),
        )

        // When primaryLink is null, neither the button nor its 16dp spacer is drawn. Inside run,
        // title and absoluteUrl refer to the link. With a link present, the gap below the text is
        // 8dp plus 16dp, which is 24dp.
        data.primaryLink?.run {
            Spacer(modifier = Modifier.height(16.dp))

            AppTextButton(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = ButtonStyle2.primaryButton(),
                onClick = {
                    onClick(absoluteUrl)
                },
            )
        }

        // This matches the primary link except for the secondary style. When both links exist,
        // they are separated by 16dp.
        data.secondaryLink?.run {
            Spacer(modifier = Modifier.height(16.dp))

            AppTextButton(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = ButtonStyle2.secondaryButton(),
                onClick = {
                    onClick(absoluteUrl)
                },
            )
        }
    }
}
