/*
 * Wraps caller content in a rounded, elevated card no wider than 600dp and can place a round image
 * badge centred on the card's top edge. A non-null imageRes does two things: it pushes the card
 * down by half the badge size, and it draws the badge circle and image above the card. The
 * caller's content runs in a ColumnScope inside the card, with 16dp side padding, 24dp top padding
 * and no bottom padding.
 */
package app.select.calculator

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.theme.AppTheme

/**
 * The 600dp width cap is chained after the caller's modifier on the outer Box, so it limits
 * whatever width the caller asks for.
 */
@Composable
fun SelectCalculatorContainer(
    @DrawableRes imageRes: Int?,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    val iconSize = 56.dp
    // 28dp is half of the 56dp iconSize, so the badge's centre lands on the card's top border.
    // Without an image, the card starts flush with the top of the Box.
    val imagePadding = if (imageRes != null) {
        28.dp
    } else {
        0.dp
    }

    Box(
        modifier = modifier.widthIn(max = 600.dp),
    ) {
        // zIndex 0 keeps the card below the badge circle (1) and the image (10), so the badge is
        // never hidden by the card or its shadow.
        Surface(
            modifier = Modifier
                .padding(top = imagePadding)
                .zIndex(0f),
            shape = RoundedCornerShape(8.dp),
            color = AppTheme.colors.surface,
            elevation = 4.dp,
        ) {
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, top = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                content()
            }
        }
        if (imageRes != null) {
            // Round badge drawn over the top edge of the card, with the image on top of it
            Box(
                modifier = Modifier
                    .size(iconSize)
                    .clip(CircleShape)
                    .background(AppTheme.colors.surface)
                    .align(Alignment.TopCenter)
                    .zIndex(1f),
            )
            // Padding comes after size, so the drawable fills a 40dp area (56 minus 2×8) inside
            // the 56dp circle. A null contentDescription makes accessibility services treat the
            // image as decorative.
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .zIndex(10f)
                    .size(iconSize)
                    .padding(8.dp),
            )
        }
    }
}
