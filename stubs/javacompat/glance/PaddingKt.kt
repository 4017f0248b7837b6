// `PaddingKt.padding(modifier, all)` stands in for Glance's
// `GlanceModifier.padding(all: Dp)` (JVM name padding-3ABfNKs, which javac cannot call).
@file:JvmName("PaddingKt")

package javacompat.glance

import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.padding

fun padding(modifier: GlanceModifier, all: Float): GlanceModifier = modifier.padding(Dp(all))
