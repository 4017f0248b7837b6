// Stands in for the Java name `ButtonStyle2.Companion.addToBasketStyle(...)` of the design system's
// `ButtonStyle2.addToBasketStyle(enabled, border, colors, contentPadding, contentSpacing, elevation,
// iconSize, textStyle, shape)`, whose JVM name (addToBasketStyle-..., its two sizes are Dp) javac
// cannot call. Hands the arguments (the sizes as floats), composer and masks on unchanged.
package javacompat

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import app.ui.components.AppButtonColors
import app.ui.components.IconProvider
import app.ui.components.ButtonStyle2 as AppButtonStyle2

class ButtonStyle2 private constructor() {
    companion object {
        private val addToBasketStyleMethod = AppButtonStyle2.Companion::class.java.methods.single {
            it.name.startsWith("addToBasketStyle-") && it.parameterCount == 12
        }

        fun addToBasketStyle(
            enabled: Boolean, border: IconProvider?, colors: AppButtonColors?, contentPadding: PaddingValues?,
            contentSpacing: Float, elevation: ButtonElevation?, iconSize: Float, textStyle: TextStyle?,
            shape: Shape?, composer: Composer, changed: Int, defaults: Int,
        ): AppButtonStyle2 = addToBasketStyleMethod.invoke(
            AppButtonStyle2.Companion, enabled, border, colors, contentPadding, contentSpacing, elevation,
            iconSize, textStyle, shape, composer, changed, defaults,
        ) as AppButtonStyle2
    }
}
