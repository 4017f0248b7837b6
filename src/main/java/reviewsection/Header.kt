/*
 * Renders a section header row: a single-line ellipsized title and, when the state carries a call
 * to action, a spacer and a compact text button. Minimum touch target enforcement is switched off
 * for the whole row. The button can then stay at its own padded size instead of being enlarged to
 * the Material minimum touch size.
 */
package reviewsection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.components.ButtonStyle2 as BolButtonStyle
import app.ui.components.AppTextButton as BolTextButton
import androidx.compose.runtime.currentComposer

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun Header(
    state: HeaderState,
    modifier: Modifier = Modifier,
) {
    CompositionLocalProvider(
        LocalMinimumTouchTargetEnforcement provides false
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = state.title, overflow = TextOverflow.Ellipsis, maxLines = 1, style = AppTheme.typography.headline)
            // run makes the ButtonState the receiver, so text and onClick below are its fields; a
            // null callToAction draws only the title.
            state.callToAction?.run {
                Spacer(modifier = Modifier.width(AppTheme.spacing.spacing))
                BolTextButton(
                    modifier = Modifier.defaultMinSize(minWidth = 0.dp, minHeight = 1.dp),
                    text = text,
                    onClick = onClick,
                    style = BolButtonStyle.textButtonStyle().copy(
                        contentPadding = PaddingValues(
                            horizontal = AppTheme.spacing.small,
                            vertical = 3.dp
                        ),
                        textStyle = HeaderDefaults.INSTANCE.getCallToActionTextStyle(currentComposer, 0)
                    )
                )
            }
        }
    }
}
