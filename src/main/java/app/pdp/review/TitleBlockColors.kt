package app.pdp.review

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/** The title block's colours: the party label above the title is drawn in the link colour. */
internal object TitleBlockColors {
    val partyLabelColor: Color
        @Composable
        get() = AppTheme.colors.link
}
