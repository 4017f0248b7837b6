// Stands in for the minified Java names of androidx.compose.foundation.layout.PaddingKt members
// that take a Dp (JVM name padding-3ABfNKs and kin, which javac cannot call): i(modifier, all).
@file:JvmName("PaddingKt")

package javacompat

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun i(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))
