package basket.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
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
        border = AppButtonDefaults.addToBasketBorder(true, disabledBorder = BorderStroke(1.dp, AppTheme.colors.border)),
        colors = AppButtonDefaults.addToBasketColors(
            false,
            disabledBackground = AppTheme.colors.secondaryBackground,
            disabledContent = AppTheme.colors.border,
        ),
    )

    // false, with all other arguments left at their defaults, gives the enabled unchecked style.
    @Composable
    fun getDefaultStyle(): ButtonStyle2 = ButtonStyle2.addToBasketStyle(false)

    @Composable
    fun getDefaultDisabledStyle(): ButtonStyle2 = ButtonStyle2.addToBasketStyle(
        false,
        colors = AppButtonDefaults.addToBasketColors(
            false,
            disabledBackground = AppTheme.colors.disabledBackground,
            disabledContent = AppTheme.colors.disabledContent,
        ),
    )
}
