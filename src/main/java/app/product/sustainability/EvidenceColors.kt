package app.product.sustainability

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme
import app.theme.Palette

/** The colours of the sustainability page's evidence rows (Kotlin form of SustainabilityInfoDefaults.java). */
internal object EvidenceColors {
    /** Rows 0, 2, 4, ... are the striped ones. */
    fun isEvenIndex(index: Int): Boolean = index % 2 == 0

    /** Even rows get the variant background, odd rows none. */
    @Composable
    fun getZebraStripeColor(isEven: Boolean): Color = if (isEven) backgroundVariant() else Color.Transparent

    /** The background of an opened evidence tooltip: the same variant. */
    @Composable
    fun tooltipBackgroundColor(): Color = backgroundVariant()

    @Composable
    private fun backgroundVariant(): Color = if (AppTheme.colors.isDark) Palette.darkDivider else Palette.lightGrey
}
