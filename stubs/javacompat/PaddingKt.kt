// Stands in for androidx.compose.foundation.layout.PaddingKt members that take a Dp (JVM names
// padding-3ABfNKs and kin, which javac cannot call): padding(modifier, all), padding(modifier,
// horizontal, vertical), padding(modifier, start, top, end, bottom), and the PaddingValues(...) below.
@file:JvmName("PaddingKt")

package javacompat

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical))

fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start = Dp(start), top = Dp(top), end = Dp(end), bottom = Dp(bottom))

// PaddingValues(all) hands on to the Dp PaddingValues(all: Dp) (JVM name PaddingValues-0680j_4), padding on every side.
fun PaddingValues(all: Float): androidx.compose.foundation.layout.PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(Dp(all))

// PaddingValues(start, top, end, bottom) hands on to the Dp PaddingValues(start, top, end, bottom) (JVM name PaddingValues-a9UjIt4).
fun PaddingValues(start: Float, top: Float, end: Float, bottom: Float): androidx.compose.foundation.layout.PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(start = Dp(start), top = Dp(top), end = Dp(end), bottom = Dp(bottom))

// PaddingValues(horizontal, vertical) hands on to the Dp PaddingValues(horizontal, vertical) (JVM name PaddingValues-YgX7TsA).
fun PaddingValues(horizontal: Float, vertical: Float): androidx.compose.foundation.layout.PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(horizontal = Dp(horizontal), vertical = Dp(vertical))
