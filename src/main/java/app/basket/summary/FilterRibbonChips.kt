package app.basket.summary

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.components.ChipStyle
import app.ui.components.TextChip
import tooltip2.Tooltip
import tooltip2.TooltipState

/** The ribbon's chip look: outlined while a filter is only offered, filled once it is applied. */
internal object FilterRibbonChipDefaults {
    @Composable
    fun chipStyle(): ChipStyle = ChipStyle(
        backgroundColor = AppTheme.colors.background,
        contentColor = AppTheme.colors.textPrimary,
        border = BorderStroke(1.dp, AppTheme.colors.border),
        textStyle = AppTheme.typography.bodyMedium,
    )

    @Composable
    fun activeChipStyle(): ChipStyle = ChipStyle(
        backgroundColor = AppTheme.colors.primary,
        contentColor = AppTheme.colors.background,
        border = null,
        textStyle = AppTheme.typography.bodyMedium,
    )
}

/** A filter group that is offered but not applied: its name; a tap opens it. */
@Composable
internal fun FilterItemChip(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    TextChip(text = text, style = FilterRibbonChipDefaults.chipStyle(), modifier = modifier, onClick = onClick)
}

/** An applied filter group: its name and the chosen values; a tap opens it. */
@Composable
internal fun ActiveFilterItemChip(name: String, value: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    TextChip(text = "$name: $value", style = FilterRibbonChipDefaults.activeChipStyle(), modifier = modifier, onClick = onClick)
}

/** A note in the ribbon; the tooltip shows while its state is visible. */
@Composable
internal fun InfoFilterChip(info: String, infoState: TooltipState?, modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        Text(text = info, modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp), style = AppTheme.typography.body)
        if (infoState?.isVisible == true) {
            Tooltip(state = infoState)
        }
    }
}

/** A chip that only informs (no filter behind it): its text. */
data class InfoFilterItem(val info: String) : FilterChip(filterId = info, action = ShowFilterAction.ShowFilterGeneral)
