// `SliderKt.colors(sliderDefaults, ...)` stands in for Material3's `SliderDefaults.colors(thumbColor,
// activeTrackColor, activeTickColor, inactiveTrackColor, inactiveTickColor, disabledThumbColor,
// disabledActiveTrackColor, disabledActiveTickColor, disabledInactiveTrackColor, disabledInactiveTickColor)`
// (JVM name colors-q0g_0yA, which javac cannot call). Hands the colours, composer and masks on unchanged.
@file:JvmName("SliderKt")

package javacompat

import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composer

private val colorsMethod = SliderDefaults::class.java.methods.single {
    it.name.startsWith("colors-") && it.parameterCount == 14
}

fun colors(
    sliderDefaults: SliderDefaults, thumbColor: Long, activeTrackColor: Long, activeTickColor: Long,
    inactiveTrackColor: Long, inactiveTickColor: Long, disabledThumbColor: Long, disabledActiveTrackColor: Long,
    disabledActiveTickColor: Long, disabledInactiveTrackColor: Long, disabledInactiveTickColor: Long,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
): SliderColors = colorsMethod.invoke(
    sliderDefaults, thumbColor, activeTrackColor, activeTickColor, inactiveTrackColor, inactiveTickColor,
    disabledThumbColor, disabledActiveTrackColor, disabledActiveTickColor, disabledInactiveTrackColor,
    disabledInactiveTickColor, composer, changed, changed1, defaults,
) as SliderColors
