package app.product.list

import androidx.compose.runtime.Composable
import app.theme.AppTheme
import resources.R

/**
 * The looks of a card's swipe actions: the primary one removes the card (a bin on red), the
 * secondary and tertiary ones are quieter.
 */
internal object BasketButtonStateHolder {

    @Composable
    fun primary(): SwipeAction = SwipeAction(
        icon = R.drawable.delete,
        defaultBackgroundColor = AppTheme.colors.backgroundSubtle,
        activeBackgroundColor = AppTheme.colors.negative,
        defaultIconColor = AppTheme.colors.negative,
        activeIconColor = AppTheme.colors.white,
    )

    @Composable
    fun secondary(): SwipeAction = SwipeAction(
        icon = R.drawable.delete,
        defaultBackgroundColor = AppTheme.colors.backgroundSubtle,
        activeBackgroundColor = AppTheme.colors.primary,
        defaultIconColor = AppTheme.colors.primary,
        activeIconColor = AppTheme.colors.white,
    )

    @Composable
    fun tertiary(): SwipeAction = SwipeAction(
        icon = R.drawable.delete,
        defaultBackgroundColor = AppTheme.colors.backgroundSubtle,
        activeBackgroundColor = AppTheme.colors.textSecondary,
        defaultIconColor = AppTheme.colors.textSecondary,
        activeIconColor = AppTheme.colors.white,
    )
}
