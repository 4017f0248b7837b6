// Stands in for the minified Java name `PaddingKt.b(modifier, all)` of Glance's
// `GlanceModifier.padding(all: Dp)` (JVM name padding-3ABfNKs, which javac cannot call).
@file:JvmName("PaddingKt")

package javacompat.glance

import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.padding

fun b(modifier: GlanceModifier, all: Float): GlanceModifier = modifier.padding(Dp(all))
