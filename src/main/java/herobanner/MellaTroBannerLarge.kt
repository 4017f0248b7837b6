/*
 * Large hero banner laid out as a row of two equal-weight halves: text and actions on the left, a
 * clipped image on the right. The banner data feeds colors, header, optional paragraph and
 * optional buttons, and the click callback is passed unchanged to the button grid, which reports
 * the tapped button's index. The image half is clipped by a private circular shape sized from the
 * box height alone.
 */
package herobanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import hero.EvbeDor as HeroBannerHeader
import hero.HeroBannerData as HeroBanner
import hero.EvbeDorData as HeroBannerHeaderData
import coil.compose.AsyncImage
import app.tooling.parseColorOrNull as toColorOrNull
import resources.R
import app.theme.Palette as Colors

/**
 * onClick receives the position of the tapped button in data.buttons.
 */
@Composable
fun MellaTroBannerLarge(
    data: HeroBanner,
    modifier: Modifier = Modifier,
    onClick: (index: Int) -> Unit
) {
    // Any color string that cannot be parsed falls back to a default instead of failing, so bad
    // data still renders.
    val backgroundColor = data.backgroundColor.toColorOrNull() ?: Color.LightGray
    val contentTextColor = data.title.color?.toColorOrNull() ?: Colors.heroPrimary
    // The subtitle color falls back to the same primary color as the title, whether the subtitle
    // is missing or only its color is.
    val contentSubTextColor = data.subtitle?.color?.toColorOrNull() ?: Colors.heroPrimary

    Row(
        modifier = modifier
            .background(color = backgroundColor),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Equal weights on both children give the text column and the image box half of the row
        // width each.
        Column(
            modifier = Modifier
                .weight(1f)
        ) {
            HeroBannerHeader(
                HeroBannerHeaderData(
                    data.title.text,
                    data.subtitle?.text,
                    HeroBannerHeaderData.Icon(
                        data.icon?.url,
                        data.icon?.aspectRatio,
                        data.icon?.contentDescription
                    )
                ),
                modifier = Modifier.padding(horizontal = 16.dp),
                titleColor = contentTextColor,
                subtitleColor = contentSubTextColor
            )
            // With no paragraph, nothing is added and the header is followed directly by the
            // buttons or the closing spacer.
            data.paragraph?.let {
                MellaTroParagraph(paragraph = it)
            }
            data.buttons?.let {
                // This spacer is added only together with buttons, so there is no doubled gap when
                // buttons are absent.
                Spacer(modifier = Modifier.height(16.dp))
                MellaTroButtons(
                    buttons = it,
                    onClick = onClick
                )
            }
            // The closing spacer is always present and keeps the column's bottom 16dp away from
            // the banner edge.
            Spacer(modifier = Modifier.height(16.dp))
        }
        // Clipping the Box, rather than the image, masks everything inside it with the circular
        // outline.
        Box(
            modifier = Modifier
                .weight(1f)
                .clip(UpperCircleShape())
        ) {
            // Crop fills the fixed 16:9 box; on a load failure the error drawable is shown in its
            // place.
            AsyncImage(
                model = data.imageUrl,
                contentDescription = null,
                modifier = Modifier.aspectRatio(16f / 9f),
                error = painterResource(R.drawable.image_error),
                contentScale = ContentScale.Crop
            )
        }
    }

}

// Oval reaching above the top edge, so only its lower part stays visible.
private class UpperCircleShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {

        // With height 64 the circle spans x 0..128 and y -46..82, centered at (64, 18), so it
        // overhangs the top by 46 and the bottom by 18.
        val mask = Path().apply {
            addOval(
                Rect(
                    left = 0f,
                    top = -size.height * 0.71875f,
                    right = size.height * 2f,
                    bottom = size.height * 1.28125f
                )
            )
        }

        return Outline.Generic(mask)
    }
}
