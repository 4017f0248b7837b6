/*
 * Renders an energy label as a text badge: the efficiency class text on a background with a
 * rounded end, padding that grows with font size, a theme-merged style and a localized screen
 * reader description.
 */
package app.mediacomponent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import product.energy.EnergyLabel
import app.R
import androidx.compose.foundation.layout.PaddingValues

/**
 * Displays an energy label.
 * @param energyLabel The [EnergyLabel] to be displayed.
 *
 */
@Composable
fun EnergyLabel(energyLabel: EnergyLabel) {
    val context = LocalContext.current
    val text = energyLabel.efficiencyClass.text
    // The text colour comes from the efficiency class, while the background below uses
    // energyLabel.color, so the two colours are set independently.
    val color = Color(energyLabel.efficiencyClass.color)
    val textStyle = getEnergyLabelTextStyle()
    // Percent corners of 50 round the end side fully whatever the text height, while the start
    // corners stay square.
    Text(
        text = text,
        modifier = Modifier
            .background(
                color = Color(energyLabel.color),
                shape = RoundedCornerShape(
                    topEndPercent = 50,
                    bottomEndPercent = 50
                )
            )
            .padding(getEnergyLabelPaddingValues())
            .semantics {
                // The class text is formatted into a string resource, and screen readers announce
                // that string instead of the bare text.
                contentDescription =
                    context.getString(R.string.energy_label_description, energyLabel.efficiencyClass.text)
            },
        color = color,
        style = textStyle
    )
}

// Padding scales with the font size
@Composable
private fun getEnergyLabelPaddingValues() = with(LocalDensity.current) {
    PaddingValues(
        start = 8.sp.toDp(),
        end = 16.sp.toDp(),
        top = 2.sp.toDp(),
        bottom = 4.sp.toDp()
    )
}

/**
 * captionMedium is merged over bodyMediumEmphasized, so attributes it specifies win and the rest
 * come from the emphasized body style.
 */
@Composable
private fun getEnergyLabelTextStyle() = with(AppTheme.typography) {
        bodyMediumEmphasized.merge(captionMedium)
    }
