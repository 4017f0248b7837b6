/*
 * Renders an ImageCardState as a clickable card: a cropped remote image whose aspect ratio follows
 * the window width class, with a row below it holding the caption and a chevron. A tap anywhere on
 * the card calls the state's onClick, and the state's m2Id, which may be null, goes to
 * fadeIfTracked. Nothing is remembered here; every value comes from the passed state and from
 * AppTheme.
 */
package app.compose.productcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import shop.compose.material.Card as ShopCard
import app.icons2.ChevronRightSmallIcons
import image.ImageRatio
import image.ImageStyle
import image.RemoteImage
import app.theme.AppTheme
import app.ui.animation.fadeIfTracked
import app.tooling.clickable
import ui.currentWindowSizeClass
import app.tooling.thenIf

/**
 * An [ImageCard] shows an image with its caption and a chevron below it.
 */
@Composable
fun ImageCard(
    state: ImageCardState,
    modifier: Modifier = Modifier,
) {
    // The window size class can be null, so the width class is nullable too and the ratio choice
    // below has to handle null.
    val widthSizeClass = currentWindowSizeClass()?.widthSizeClass

    // 3:4 only when the window size class matches, 9:16 otherwise or when it is unknown
    val ratio = when {
        widthSizeClass == null || widthSizeClass != androidx.compose.material3.windowsizeclass.WindowWidthSizeClass.Expanded -> {
            ImageRatio.RATIO_9_16
        }
        else -> {
            ImageRatio.RATIO_3_4
        }
    }

    // The click and tracking modifiers go on the outer card, so a tap anywhere on the image or the
    // caption row triggers onClick.
    ShopCard(
        modifier = modifier
            .clickable(onClick = state.onClick)
            .fadeIfTracked(state.m2Id),
    ) {
        Column {
            // The image has no content description, so screen readers get only the caption text.
            RemoteImage(
                url = state.imageUrl,
                contentDescription = null,
                style = ImageStyle(
                    ratio = ratio,
                ),
                modifier = Modifier
                    .thenIf(LocalInspectionMode.current) {
                        // In inspection mode, as in Compose previews, the light gray background
                        // shows the image's bounds.
                        background(Color.LightGray)
                    },
                contentScale = ContentScale.Crop,
            )
            // Inside the Column, weight(1f, fill = true) makes this row fill whatever height the
            // card has left below the image.
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(AppTheme.spacing.medium).weight(1f, fill = true),
            ) {
                // weight(1f) gives the caption all the width the chevron leaves, so long captions
                // wrap to at most two lines and never push the chevron out.
                Text(
                    color = AppTheme.colors.text,
                    text = state.caption,
                    style = AppTheme.typography.body,
                    modifier = Modifier.padding(bottom = 2.dp).weight(1f),
                    maxLines = 2,
                )
                // The chevron is decorative and has no content description.
                Icon(
                    ChevronRightSmallIcons.getIcon(),
                    contentDescription = null,
                    tint = AppTheme.colors.primary,
                )
            }
        }
    }
}
