/*
 * Shows a banner paragraph as body text in the hero primary color, with horizontal padding that
 * lines it up with the header and buttons.
 */
package herobanner

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme as FXDesignTheme
import app.theme.Palette as Colors
import app.compose.tooling.TextState

@Composable
fun MellaTroParagraph(paragraph: TextState) {
    Text(
        text = paragraph.text,
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp
            ),
        style = FXDesignTheme.typography.body.copy(color = Colors.heroPrimary)
    )
}
