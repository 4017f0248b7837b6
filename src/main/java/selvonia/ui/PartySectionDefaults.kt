package selvonia.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** Sizes, colours and text styles of the party section. */
internal object PartySectionDefaults {

    /** Full width with 24dp above and below the section. */
    @Composable
    fun sectionModifier(): Modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 24.dp)

    /** The ring of a card whose image has no border of its own. */
    @Composable
    fun borderColor(): Color = AppTheme.colors.border

    @Composable
    fun titleStyle(): TextStyle = AppTheme.typography.bodySmall.copy(
        color = AppTheme.colors.textPrimary,
        fontWeight = FontWeight.Bold,
    )

    @Composable
    fun subtitleStyle(): TextStyle = AppTheme.typography.bodySmall.copy(color = AppTheme.colors.textSecondary)
}
