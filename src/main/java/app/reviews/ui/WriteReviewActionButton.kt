/*
 * Draws a MenuItem2 as a Compose control chosen by its subtype. Basic becomes a clickable 48 dp
 * surface with an icon and an underlined label. Toggle becomes a theme button that can show a
 * spinner. Destructive becomes a text button with the primary style. Every branch passes on the
 * item's text and onClick, and puts the caller's modifier on the root control only.
 */
package app.reviews.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import app.ui.components.AppButton
import app.ui.components.ToComposable
import app.ui.components.ButtonStyle2
import app.ui.components.PainterIcon2
import app.ui.components.AppTextButton

import icons.R

import app.theme.Palette as Colors

import app.theme.AppTheme

/**
 * The clickable Surface overload used for Basic is experimental in Material and needs this opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MenuItem2.ToComposable(
        modifier: Modifier = Modifier
) {
    // Each of the three sealed subtypes has its own branch, so a new subtype needs its own
    // rendering here.
    when (this) {
        is MenuItem2.Basic -> Surface(
                onClick = onClick,
                modifier = modifier.height(48.dp),
                shape = AppTheme.shapes.button,
                color = Colors.buttonBackground
        ) {
            // The Row fills the surface's width, so the centered arrangement places the icon and
            // label in the middle of the bar.
            Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
            ) {
                // The 4 dp top padding moves the icon down slightly relative to the label.
                PainterIcon2(painterResource(R.drawable.ic_action_button)).ToComposable(
                        Modifier.padding(top = 4.dp),
                        AppTheme.colors.icon
                )
                Text(
                        text = text,
                        modifier = Modifier.padding(horizontal = 12.dp),
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.button.copy(textDecoration = TextDecoration.Underline)
                )
            }
        }
        is MenuItem2.Toggle -> AppButton(
                onClick = onClick,
                modifier = modifier,
                enabled = enabled && !highlighted
        ) {
            // A running toggle shows a progress indicator and cannot be clicked
            if (highlighted) {
                // The spinner uses the standard button icon size so the button does not grow.
                CircularProgressIndicator(
                        modifier = Modifier.size(ButtonDefaults.IconSize),
                        strokeWidth = 2.dp
                )
            }
            // The label shows in both states, after the spinner when highlighted.
            Text(text = text)
        }
        is MenuItem2.Destructive -> AppTextButton(
                text,
                onClick,
                modifier,
                ButtonStyle2.primaryButton()
        )
    }
}
