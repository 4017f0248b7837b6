// `DividerKt.Divider(...)` stands in for Material's
// `Divider(modifier, color, thickness, startIndent)` (JVM name Divider-oMI9zvI, which javac cannot
// call). Hands the arguments, composer and masks on unchanged.
@file:JvmName("DividerKt")

package javacompat

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

private val dividerMethod = Class.forName("androidx.compose.material.DividerKt").methods.single { it.name.startsWith("Divider-") }

fun Divider(
    modifier: Modifier?, color: Long, thickness: Float, startIndent: Float,
    composer: Composer, changed: Int, defaults: Int,
) {
    dividerMethod.invoke(null, modifier, color, thickness, startIndent, composer, changed, defaults)
}
