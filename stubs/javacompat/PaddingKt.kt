// Stands in for the minified Java names of androidx.compose.foundation.layout.PaddingKt members
// that take a Dp (JVM names padding-3ABfNKs and kin, which javac cannot call): a(all) (PaddingValues), i(modifier, all),
// j(modifier, horizontal, vertical), l(modifier, start, top, end, bottom).
@file:JvmName("PaddingKt")

package javacompat

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun i(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

fun j(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical))

fun l(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start = Dp(start), top = Dp(top), end = Dp(end), bottom = Dp(bottom))

// a(all) = PaddingValues(all: Dp) (JVM name PaddingValues-0680j_4), padding on every side.
fun a(all: Float): androidx.compose.foundation.layout.PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(Dp(all))

// d(start, top, end, bottom) = PaddingValues(start, top, end, bottom) (JVM name PaddingValues-a9UjIt4).
fun d(start: Float, top: Float, end: Float, bottom: Float): androidx.compose.foundation.layout.PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(start = Dp(start), top = Dp(top), end = Dp(end), bottom = Dp(bottom))

// b(horizontal, vertical) = PaddingValues(horizontal, vertical) (JVM name PaddingValues-YgX7TsA).
fun b(horizontal: Float, vertical: Float): androidx.compose.foundation.layout.PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(horizontal = Dp(horizontal), vertical = Dp(vertical))
