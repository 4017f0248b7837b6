/*
 * Draws a single-label chip whose outline comes from the caller's pair of strokes, picked by
 * enabled. When selected, the chip keeps that stroke's width but recolours it to primary. It also
 * fills with primary and draws the label in the surface colour. Taps are ignored while disabled.
 */
package shop.compose.material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * A rounded chip with a text label that can be selected: a selected chip is filled with the brand
 * colour and its label drawn on it, an unselected one is outlined.
 */
@Composable
fun ShopFilterChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = AppTheme.typography.body,
    borderStroke: BolFilterChipBorderStrokes = BolFilterChipBorderStrokes(
        enabledBorderStroke = BorderStroke(1.dp, AppTheme.colors.border),
        disabledBorderStroke = BorderStroke(1.dp, AppTheme.colors.border.copy(alpha = 0.5f)),
    ),
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
) {
    val shape = RoundedCornerShape(16.dp)
    // Only this stroke's width survives selection. For example, a selected disabled chip with a
    // 2dp disabled stroke is outlined 2dp in primary.
    val border = if (enabled) borderStroke.enabledBorderStroke else borderStroke.disabledBorderStroke
    // Clipping before the background and clickable keeps the fill and the ripple inside the
    // rounded shape. Padding applied last keeps the label inside the border.
    Box(
        modifier = modifier
            .clip(shape)
            .background(if (selected) AppTheme.colors.primary else Color.Transparent, shape)
            .border(if (selected) BorderStroke(border.width, AppTheme.colors.primary) else border, shape)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(contentPadding)
    ) {
        // When selected, only the colour of textStyle is replaced, so the caller's size and weight
        // still apply.
        Text(
            text = label,
            style = if (selected) textStyle.copy(color = AppTheme.colors.surface) else textStyle,
        )
    }
}
