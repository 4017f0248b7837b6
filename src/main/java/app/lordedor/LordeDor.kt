/*
 * Renders a `LordeDorState` as a themed card or as an unframed column, using the same title,
 * subtitle and label strings. Both composables end in an `AppTextButton` with the same style and
 * the same exit-category end icon. They differ in what a click reports: `LordeDor` hands the
 * state's url to its callback, while `SimpleLordeDor` reports only that a click happened. Neither
 * keeps state of its own, so each recomposition draws straight from the `data` passed in.
 */
package app.lordedor

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.AppTextButton
import app.ui.components.ButtonStyle2
import app.ui.components.PainterIcon2
import app.ui.components.IconData
import app.theme.FontFamilies as AppFonts
import app.theme.AppTheme
import icons.R as IconsR
import strings.R as StringsR

@Composable
fun LordeDor(
    data: LordeDorState,
    onClick: (url: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so any size or padding it sets acts outside the card.
    // Background and border are applied before the 16dp padding, so the padding insets the content
    // inside the painted, bordered area. The background has no shape, so it fills the full
    // rectangle, and only the border follows `AppTheme.shapes.card`.
    Box(
        modifier
            .background(AppTheme.colors.surface)
            .border(1.dp, AppTheme.colors.border, AppTheme.shapes.card)
            .clipToBounds()
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The title gets an explicit 20sp bold primary-font style. The subtitle below is left
            // on the default `Text` style.
            Text(
                text = data.title,
                style = TextStyle(
                    color = AppTheme.colors.textPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.primary
                )
            )
            Text(
                text = data.subtitle
            )
            // The lambda reads `data.url` when the click happens, so the callback gets the url of
            // the state from the most recent composition.
            AppTextButton(
                text = data.label,
                onClick = { onClick(data.url) },
                style = ButtonStyle2.textButtonStyle(
                    contentSpacing = 12.dp,
                    textStyle = AppTheme.textStyles.label.copy(fontSize = 14.sp)
                ),
                endIcon = PainterIcon2(painterResource(IconsR.drawable.ic_exit_category))
            )
        }
    }
}

/**
 * Unlike LordeDor, this variant ignores data.url: onClick gets no argument and the button text
 * is a fixed string resource.
 */
@Composable
fun SimpleLordeDor(
    data: LordeDorState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Unlike `LordeDor`, there is no background, border or padding here; any framing must come
    // from the caller's modifier.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Title and subtitle sit side by side, 4dp apart and centered vertically, rather than
        // stacked as in `LordeDor`.
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = data.title,
                style = AppTheme.typography.title.copy(color = AppTheme.contentColors.primary)
            )
            Text(
                text = data.subtitle,
                style = AppTheme.typography.subtitle.copy(color = AppTheme.contentColors.primary)
            )
        }
        // Here the label is shown as plain text above the button instead of as the button's text.
        Text(
            text = data.label,
            style = AppTheme.textStyles.label,
        )
        AppTextButton(
            text = stringResource(StringsR.string.exit_category_action),
            onClick = onClick,
            style = ButtonStyle2.textButtonStyle(
                contentSpacing = 12.dp,
                textStyle = AppTheme.textStyles.label.copy(fontSize = 14.sp)
            ),
            endIcon = PainterIcon2(painterResource(IconsR.drawable.ic_exit_category))
        )
    }
}
