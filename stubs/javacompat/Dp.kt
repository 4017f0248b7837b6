// Stands in for the minified Java name `Dp.h(value)` of Compose's Dp.box-impl (a Dp value as a Dp
// object, as a Java caller stores it in the composition's slot table), whose JVM name javac cannot
// call.
package javacompat

import androidx.compose.ui.unit.Dp as ComposeDp

object Dp {
    @JvmStatic @JvmName("h") fun h(value: Float): ComposeDp? = ComposeDp(value)
}
