// `ButtonDefaultsKt.elevation(...)` stands in for Material's
// `ButtonDefaults.elevation(default, pressed, disabled, hovered, focused)` (JVM name
// elevation-R_JCAzs, which javac cannot call). Hands the arguments, composer and masks on unchanged.
@file:JvmName("ButtonDefaultsKt")

package javacompat

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composer

private val elevationMethod = ButtonDefaults::class.java.methods.single {
    it.name.startsWith("elevation-") && it.parameterCount == 8
}

fun elevation(
    defaultElevation: Float, pressedElevation: Float, disabledElevation: Float,
    hoveredElevation: Float, focusedElevation: Float, composer: Composer, changed: Int, defaults: Int,
): ButtonElevation = elevationMethod.invoke(
    ButtonDefaults, defaultElevation, pressedElevation, disabledElevation, hoveredElevation,
    focusedElevation, composer, changed, defaults,
) as ButtonElevation
