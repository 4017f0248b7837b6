// `Dp.box(value)` stands in for Compose's Dp.box-impl (a Dp value as a Dp
// object, as a Java caller stores it in the composition's slot table), whose JVM name javac cannot
// call.
package javacompat

import androidx.compose.ui.unit.Dp as ComposeDp

object Dp {
    @JvmStatic @JvmName("box") fun box(value: Float): ComposeDp? = ComposeDp(value)
}
