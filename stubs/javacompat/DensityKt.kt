// `DensityKt.toDp(density, px)` stands in for Compose's `Density.toDp(Int)` (JVM name toDp-u2uoSUM,
// which javac cannot call), giving the Dp's value as a Java caller holds it.
@file:JvmName("DensityKt")

package javacompat

import androidx.compose.ui.unit.Density

fun toDp(density: Density, px: Int): Float = with(density) { px.toDp().value }
