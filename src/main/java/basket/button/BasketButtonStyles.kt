package basket.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.components.AppButtonDefaults
import app.ui.components.ButtonStyle2

/**
 * Four add-to-basket styles: checked and default, each with a disabled form.
 */
object BasketButtonStyles {

    // true as the first argument gives the checked style; all other style arguments stay at their
    // defaults.
    @Composable
    fun getCheckedStyle(): ButtonStyle2 = ButtonStyle2.addToBasketStyle(true)

    // Border and disabled colours take the theme's border colour.
    @Composable
    fun getCheckedDisabledStyle(): ButtonStyle2 = ButtonStyle2.addToBasketStyle(
        true,
        border = AppButtonDefaults.INSTANCE.addToBasketBorder(true, null, BorderStroke(1.dp, AppTheme.colors.border), null, currentComposer, 0, 10),
        colors = AppButtonDefaults.INSTANCE.addToBasketColors(
            false, 0L, 0L,
            AppTheme.colors.secondaryBackground.value.toLong(),
            AppTheme.colors.border.value.toLong(), null, null, currentComposer, 0, 102,
        ),
    )

    // false, with all other arguments left at their defaults, gives the enabled unchecked style.
    @Composable
    fun getDefaultStyle(): ButtonStyle2 = ButtonStyle2.addToBasketStyle(false)

    @Composable
    fun getDefaultDisabledStyle(): ButtonStyle2 = ButtonStyle2.addToBasketStyle(
        false,
        colors = AppButtonDefaults.INSTANCE.addToBasketColors(
            false, 0L, 0L,
            AppTheme.colors.disabledBackground.value.toLong(),
            AppTheme.colors.disabledContent.value.toLong(), null, null, currentComposer, 0, 102,
        ),
    )
}
