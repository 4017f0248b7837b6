/*
 * Picks the chip's content colour and border from its selected and enabled state, with selected
 * taking precedence. It then draws a row: the optional leading icon, the label, and the trailing
 * icon, spaced 4dp apart. The icons use the same colour as the label.
 */
package shop.compose.material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.components.IconData
import app.ui.components.ToComposable

/**
 * A chip that can be selected, drawn like [ShopFilterChip], with an optional leading [icon] and a
 * [trailingIcon] that shows while the chip is selected. A disabled chip is drawn at half strength
 * and ignores taps.
 */
@Composable
fun SelectableChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: IconData? = null,
    trailingIcon: IconData? = null,
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
) {
    val shape = RoundedCornerShape(16.dp)
    // Selected is checked before enabled, so a selected chip keeps full-strength surface-coloured
    // content even when disabled. Only an unselected disabled chip drops to alpha 0.5.
    val contentColor = when {
        selected -> AppTheme.colors.surface
        enabled -> AppTheme.colors.textDefault
        else -> AppTheme.colors.textDefault.copy(alpha = 0.5f)
    }
    // The checks run in the same order as the content colour. A selected chip's border is primary,
    // so it blends into the fill. An unselected chip gets the theme border, at half alpha when
    // disabled.
    val border = when {
        selected -> BorderStroke(1.dp, AppTheme.colors.primary)
        enabled -> BorderStroke(1.dp, AppTheme.colors.border)
        else -> BorderStroke(1.dp, AppTheme.colors.border.copy(alpha = 0.5f))
    }
    // Clip comes before the background and clickable, so the fill and the ripple stay inside the
    // 16dp rounded shape. Padding comes last, so it sits inside both the border and the tappable
    // area.
    Row(
        modifier = modifier
            .clip(shape)
            .background(if (selected) AppTheme.colors.primary else Color.Transparent, shape)
            .border(border, shape)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(contentPadding),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null icon emits nothing, and spacedBy only spaces emitted children, so a chip without
        // an icon has no leading 4dp gap.
        icon?.ToComposable(Modifier.size(16.dp), contentColor)
        Text(text = label, style = AppTheme.typography.body.copy(color = contentColor))
        // The trailing icon appears only while selected, so selecting a chip widens it by 16dp of
        // icon plus 4dp of spacing.
        if (selected) trailingIcon?.ToComposable(Modifier.size(16.dp), contentColor)
    }
}
