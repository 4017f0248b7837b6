/*
 * Draws a full-width banner from the image loaded by Coil's AsyncImage, with a bottom-aligned
 * column laid over it that holds the logo block. The Box has no height of its own, so the image
 * sets the banner's size and the column overlaps the image's lower edge. The logo layout is picked
 * from the data's logo axis.
 */
package jaldavex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource

import app.selvanex.JaldaVexData
import coil.compose.AsyncImage
import app.theme.Palette as Colors

// Full-width banner image with a darkening gradient at the bottom that holds the brand logo
@Composable
fun UncontainedBanner(
    data: JaldaVexData,
    modifier: Modifier = Modifier,
) {
    Box(modifier.fillMaxWidth()) {
        // Only in inspection mode, such as a layout preview, is a local drawable passed as the
        // placeholder; at runtime the placeholder is null.
        val placeholder =
            if (LocalInspectionMode.current) painterResource(R.drawable.banner_placeholder) else null
        // The aspect ratio of 2.5 makes the image's height its width divided by 2.5, so a
        // 400dp-wide banner is 160dp tall; Crop fills that box and trims whatever overflows.
        AsyncImage(
            model = data.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .aspectRatio(2.5f),
            placeholder = placeholder,
            contentScale = ContentScale.Crop,
        )
        // The column is declared after the image, so it draws on top of it. The background comes
        // before the padding, so the gradient, from transparent to 40% black, also covers the
        // padded area.
        Column(
            Modifier
                .align(Alignment.BottomCenter)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            Colors.black.copy(0.4f)
                        )
                    )
                )
                .padding(
                    top = UncontainedBannerPaddings.top,
                    bottom = UncontainedBannerPaddings.bottom
                )
        ) {
            // Any axis value other than VERTICAL falls through to the horizontal layout.
            if (data.brandLogoAxis == JaldaVexData.BrandLogoAxis.VERTICAL) {
                VerticalLogo(data)
            } else {
                HorizontalLogo.render(data)
            }
        }
    }
}
