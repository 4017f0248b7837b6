/*
 * Draws a disclaimer row for translated content: a translation icon, then the state's text, both
 * coloured with BasicFilter.contentColor() over a faint black background.
 */
package app.pdp.translation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.state.TranslationDisclaimerState
import app.theme.AppTheme
import resources.IconResources
import app.theme.cache.StringResources
import app.theme.Palette as Colors

@Composable
fun TranslationDisclaimer(
    state: TranslationDisclaimerState,
) {
    // Black at 10% alpha darkens what lies behind it. Padding comes after background, so the tint
    // also covers the padded area.
    Row(
        modifier = Modifier
            .background(SolidColor(Colors.black), alpha = 0.1f)
            .padding(horizontal = 12.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon carries the disclaimer string as its accessibility description.
        Icon(
            modifier = Modifier,
            painter = painterResource(IconResources.translation),
            contentDescription = stringResource(StringResources.translationDisclaimer),
            tint = BasicFilter.contentColor()
        )
        // Weight 1f lets the text take the width left after the icon, so long text wraps instead
        // of widening the row.
        Text(
            text = state.text,
            modifier = Modifier.weight(1f).padding(start = 12.dp),
            style = AppTheme.typography.body.copy(color = BasicFilter.contentColor())
        )
    }
}
