/*
 * Lays out a two-column grid of bundle options, then an optional info row, then a button.
 * Selection is not held here. An option counts as selected when it equals
 * state.options.initialSelected, and a tap only hands that option to
 * state.onSelectMultiBundleOption. The highlight therefore moves only once the caller supplies a
 * new MultiBundle. The button stays disabled until some option is selected.
 */
package app.ralbemex

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import app.melbera.MultiBundleOption
import app.theme.AppTheme
import app.theme.Palette as Colors
import app.ui.animation.fadeIfTracked
import ui.state.BundleState.MultiBundle

@Composable
fun MultiBundleMelbeRa(state: MultiBundle) {
    Column(
        modifier = Modifier
            .fadeIfTracked(state.m2Id)
            .padding(
                start = 12.dp,
                top = 4.dp,
                end = 12.dp,
            )
    ) {
        // Each option is compared with initialSelected using the option type's equals. Any option
        // equal to it is highlighted, and when initialSelected is null no option is highlighted.
        ResizeHeightGrid(
            content = {
                state.options.options.forEach { o ->
                    MultiBundleOption(
                        option = o,
                        selected = o == state.options.initialSelected,
                        onSelectMultiBundleOption = state.onSelectMultiBundleOption
                    )
                }
            },
            columns = 2,
        )

        // The info row appears only when infoBottomSheetState is non-null. Otherwise the button
        // follows the grid directly.
        state.infoBottomSheetState?.let { infoState ->
            InfoText(state = infoState)
        }

        // The button is enabled only when initialSelected is non-null. For example, a bundle shown
        // with no preselection keeps the button disabled until the caller's selection handler
        // produces state with a selected option.
        MelbeRaButton(
            state = state.buttonState,
            modifier = Modifier.padding(top = 8.dp, bottom = 4.dp),
            enabled = state.options.initialSelected != null
        )
    }
}

/**
 * Draws one option card whose border and text colors come from MultiBundleMelbeRaDefaults for the
 * given selected flag. Selected defaults to false.
 */
@Composable
fun MultiBundleOption(
    option: MultiBundleOption,
    selected: Boolean = false,
    onSelectMultiBundleOption: (MultiBundleOption) -> Unit,
) {
    // Computed once and shared by the title and price text. The discount text ignores it and is
    // always black, selected or not.
    val contentColor = Color(MultiBundleMelbeRaDefaults.INSTANCE.contentColor(selected, currentComposer, 0).toULong())

    // Modifier order matters here. The border sits outside the 8.dp padding, and the click and
    // semantics area includes that padding. mergeDescendants makes the three texts read as a
    // single button. A null title, price or discount becomes an empty string, so its line is still
    // laid out, and the discount keeps its 4.dp top padding.
    Column(
        modifier = Modifier
            .border(
                border = BorderStroke(1.dp, color = Color(MultiBundleMelbeRaDefaults.INSTANCE.borderColor(selected, currentComposer, 0).toULong())),
                shape = RoundedCornerShape(3.dp)
            )
            .clickable { onSelectMultiBundleOption(option) }
            .semantics(mergeDescendants = true) { role = Role.Button }
            .padding(8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // TEXT
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = option.title ?: "",
            style = AppTheme.typography.bodyMedium.copy(
                color = contentColor,
                fontWeight = FontWeight.Bold
            ),
            textAlign = TextAlign.Start
        )

        // PRICE
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = option.price ?: "",
            style = AppTheme.typography.bodyMedium.copy(
                color = contentColor
            ),
            textAlign = TextAlign.Start
        )

        //DISCOUNT
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            text = option.discountLabel ?: "",
            style = AppTheme.typography.bodyMedium.copy(
                color = Colors.black
            ),
            textAlign = TextAlign.Start
        )
    }
}
