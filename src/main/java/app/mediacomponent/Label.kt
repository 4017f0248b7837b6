/*
 * Draws a media label as text on a black or white badge with a slightly rounded end, choosing both
 * colours from the label's isDark flag.
 */
package app.mediacomponent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.TextStyle
import app.theme.AppTheme
import app.theme.Palette as Colors
import product.energy.MediaLabel

@Composable
fun Label(label: MediaLabel) {
    // Dark labels get a black background with textOnDark text, and light labels get a white
    // background with black text.
    val backgroundColor = if (label.isDark) {
        Colors.black
    } else {
        Colors.white
    }
    val textColor = if (label.isDark) {
        Colors.textOnDark
    } else {
        Colors.black
    }
    Text(
        text = label.text,
        modifier = Modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(
                    topEnd = 3.dp,
                    bottomEnd = 3.dp
                )
            )
            .padding(
                start = 8.dp,
                end = 8.dp,
                top = 2.dp,
                bottom = 4.dp
            ),
        style = getLabelTextStyle().copy(color = textColor)
    )
}

/**
 * captionMedium is merged over bodyMediumEmphasized, and the caller then sets the text colour
 * through copy, so that colour replaces whatever colour the merged style holds.
 */
@Composable
private fun getLabelTextStyle(): TextStyle = with(AppTheme.typography) {
    bodyMediumEmphasized.merge(captionMedium)
}
