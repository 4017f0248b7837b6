/*
 * Renders a card-style footer for a selection and turns the caller's state into which buttons and
 * texts appear. The caller owns all state: this composable only reads selectData and isSelected
 * and forwards clicks to the two callbacks. From top to bottom it shows an optional centred label
 * with the selection's display value, then an add button, then a cancel button and then an info
 * line. When the data says the item is already in the basket, the active add button is swapped for
 * a disabled button that shows a check mark. The cancel wording depends on both the basket state
 * and isSelected.
 */
package app.basket.footer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.Icons as AppIcons
import app.theme.Palette as AppPalette
import app.select.R
import select.SelectData
import app.theme.AppTheme
import app.tooling.themedColor
import app.ui.components.AppButtonDefaults
import app.ui.components.AppButton
import app.ui.components.ButtonStyle2
import app.ui.components.AppTextButton
import app.ui.components.VectorIcon
import app.ui.text.styledText

@Composable
fun addSelectToBasketFooter(
    selectData: SelectData,
    isSelected: Boolean,
    onAddToBasketClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    modifier: Modifier = Modifier,
    showSelectionLabel: Boolean = false,
    cornerRadius: Int = 0,
) {
    // shouldLog simply mirrors selectData.isInBasket; it decides both the disabled check-mark
    // button and two of the three cancel texts.
    val shouldLog = selectData.isInBasket
    // showAdvice only swaps the add button's text, so it has no visible effect while the item is
    // in the basket.
    val showAdvice = selectData.useAlternativeLabel

    // cornerRadius is taken as dp; the default of 0 gives square corners.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius.dp),
        color = AppTheme.colors.surface,
        elevation = 4.dp,

        ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Worked cases: in basket and selected gives cancel_selected; in basket and not
            // selected gives cancel_in_basket; not in basket gives the plain cancel text whatever
            // isSelected is.
            val cancelTextRes = when {
                shouldLog && isSelected -> R.string.select_footer_cancel_selected
                shouldLog && !isSelected -> R.string.select_footer_cancel_in_basket
                else -> R.string.select_footer_cancel
            }
            // Read only in the else branch below, where the add button is active.
            val addTextRes = if (showAdvice) R.string.select_footer_add_alternative else R.string.select_footer_add

            // Off by default; select_footer_selection_label is formatted with
            // selectData.displayValue and styled at 16sp.
            if (showSelectionLabel) {
                Text(
                    text = styledText(
                        stringResource(R.string.select_footer_selection_label, selectData.displayValue),
                        16.sp
                    ),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 16.dp),
                    style = AppTheme.typography.subtitle.copy(color = AppTheme.colors.textPrimary)
                )
            }

            // In this branch onAddToBasketClicked can never fire, because the button is disabled
            // and its onClick is empty.
            if (shouldLog) {
                // Outlined button that is shown disabled and does nothing on click
                AppButton(
                    onClick = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    style = ButtonStyle2.secondaryButton(
                        AppButtonDefaults.INSTANCE.secondaryButtonOutlinedBorder(
                            BorderStroke(1.dp, themedColor(AppPalette.divider, AppPalette.darkDivider)),
                            BorderStroke(1.dp, AppTheme.colors.borderDisabled), currentComposer, 0, 0
                        ),
                        AppButtonDefaults.INSTANCE.secondaryButtonColors(
                            Color.Transparent.value.toLong(), 0L,
                            Color.Transparent.value.toLong(), 0L, currentComposer, 0, 10
                        )
                    ),
                    enabled = false
                ) {
                    // A null contentDescription makes accessibility services treat the check icon
                    // as decorative.
                    Icon(imageVector = Icons.Default.Check, contentDescription = null)
                }
            } else {
                // Active add button with a shopping cart icon; its text comes from addTextRes, so
                // it can show the alternative label.
                AppTextButton(
                    text = stringResource(addTextRes),
                    onClick = onAddToBasketClicked,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    style = ButtonStyle2.secondaryButton(),
                    startIcon = VectorIcon(AppIcons.shoppingCart),
                    enabled = true
                )
            }

            // The cancel button is shown in every state at a fixed 48dp height, and it always
            // calls onCancelClicked.
            AppTextButton(
                text = stringResource(cancelTextRes),
                onClick = onCancelClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
                    .height(48.dp),
                style = ButtonStyle2.textButtonStyle()
            )

            // Info text closes the footer, full width and centred, coloured by themedColor from
            // two palette entries.
            Text(
                text = stringResource(R.string.select_footer_info),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body.copy(
                    color = themedColor(AppPalette.textSecondary, AppPalette.textTertiary)
                )
            )
        }
    }
}
