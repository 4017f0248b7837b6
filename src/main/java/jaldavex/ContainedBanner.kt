/*
 * Stacks a cropped hero image above a logo bar in a full-width, horizontally centred column. The
 * bar takes its background from the data's colour and picks a vertical or horizontal logo layout
 * from brandLogoAxis.
 */
package jaldavex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import app.selvanex.JaldaVexData
import coil.compose.AsyncImage
import resources.IconResources
import app.tooling.getColor

object ContainedBanner {
    @Composable
    fun render(data: JaldaVexData, modifier: Modifier = Modifier) {
        Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // hero image
            AsyncImage(
                model = data.imageUrl,
                contentDescription = null,
                modifier = Modifier.aspectRatio(2.5f),
                placeholder = if (LocalInspectionMode.current) painterResource(IconResources.placeholderImage) else null,
                contentScale = ContentScale.Crop
            )

            // bottom bar
            val bg = data.backgroundColor?.getColor() ?: Color.Unspecified
            // This local shadows the modifier parameter, so the caller's modifier applies only to
            // the outer Column, and the logo bar gets just the background colour.
            val modifier = Modifier.background(bg)

            // Only VERTICAL selects VerticalLogo; every other axis value falls through to
            // HorizontalLogo.
            if (data.brandLogoAxis == JaldaVexData.BrandLogoAxis.VERTICAL) {
                VerticalLogo(data, modifier = modifier)
            } else {
                HorizontalLogo.render(data, modifier = modifier)
            }
        }
    }
}
