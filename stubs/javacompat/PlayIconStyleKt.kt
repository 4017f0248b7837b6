// Stands in for the app's PlayIconStyle constructors as the first commit's Java calls them, with its Color
// and Dp values packed: PlayIconStyle(background, size, tint, icon, rounded, marker) and, with a default
// mask, PlayIconStyle(background, size, tint, icon, rounded, mask, marker). Both are synthetic, which javac
// cannot call. Hands the arguments on unchanged.
@file:JvmName("PlayIconStyleKt")

package javacompat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import player.controls.BasketButtonController
import player.controls.PlayIconStyle

private val constructorWithDefaults = PlayIconStyle::class.java.constructors.single { it.parameterCount == 7 }

fun PlayIconStyle(
    backgroundColor: Long, size: Float, tintColor: Long, imageResource: BasketButtonController,
    isIconRounded: Boolean, marker: Any?,
): PlayIconStyle = PlayIconStyle(Color(backgroundColor.toULong()), Dp(size), Color(tintColor.toULong()), imageResource, isIconRounded)

fun PlayIconStyle(
    backgroundColor: Long, size: Float, tintColor: Long, imageResource: BasketButtonController,
    isIconRounded: Boolean, mask: Int, marker: Any?,
): PlayIconStyle = constructorWithDefaults.newInstance(
    backgroundColor, size, tintColor, imageResource, isIconRounded, mask, marker,
) as PlayIconStyle
