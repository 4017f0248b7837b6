/*
 * Draws a small rounded label: the fill comes from the badge type, and the text is white in
 * caption type.
 */
package app.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.model.BadgeType
import app.theme.AppTheme
import app.theme.Palette

/** A flash deal's badge: its text on the badge type's colour (a sold-out sale in grey). */
@Composable
fun FlashDealBadge(type: BadgeType, text: String, modifier: Modifier = Modifier) {
    // The when has to cover every BadgeType. SALE_SOLD_OUT is its only branch, so a new badge type
    // needs a colour here before this compiles.
    val background = when (type) {
        BadgeType.SALE_SOLD_OUT -> Palette.textSecondary
    }
    // The background is applied before the padding, so the 4dp-rounded fill also covers the 6dp
    // horizontal and 2dp vertical padding around the text.
    Text(
        text,
        modifier.background(background, RoundedCornerShape(4.dp)).padding(horizontal = 6.dp, vertical = 2.dp),
        color = Color.White,
        style = AppTheme.typography.caption,
    )
}
