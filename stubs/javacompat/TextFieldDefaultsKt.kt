// `TextFieldDefaultsKt.textFieldColors(defaults, ...)` stands in for Material's
// `TextFieldDefaults.textFieldColors(...)` (21 colours, JVM name textFieldColors-dx8h9Zs, which javac
// cannot call). Hands the defaults object, colours, composer and masks on unchanged.
@file:JvmName("TextFieldDefaultsKt")

package javacompat

import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composer

private val textFieldColorsMethod = TextFieldDefaults::class.java.methods.single {
    it.name.startsWith("textFieldColors-") && it.parameterCount == 26
}

/**
 * Unlike a direct call to Material's textFieldColors, an exception thrown inside it reaches the
 * caller wrapped in InvocationTargetException.
 */
fun textFieldColors(
    defaults: TextFieldDefaults, textColor: Long, disabledTextColor: Long, backgroundColor: Long,
    cursorColor: Long, errorCursorColor: Long, focusedIndicatorColor: Long,
    unfocusedIndicatorColor: Long, disabledIndicatorColor: Long, errorIndicatorColor: Long,
    leadingIconColor: Long, disabledLeadingIconColor: Long, errorLeadingIconColor: Long,
    trailingIconColor: Long, disabledTrailingIconColor: Long, errorTrailingIconColor: Long,
    focusedLabelColor: Long, unfocusedLabelColor: Long, disabledLabelColor: Long,
    errorLabelColor: Long, placeholderColor: Long, disabledPlaceholderColor: Long,
    composer: Composer, changed: Int, changed1: Int, changed2: Int, defaultMask: Int,
): TextFieldColors = textFieldColorsMethod.invoke(
    defaults, textColor, disabledTextColor, backgroundColor, cursorColor, errorCursorColor,
    focusedIndicatorColor, unfocusedIndicatorColor, disabledIndicatorColor, errorIndicatorColor,
    leadingIconColor, disabledLeadingIconColor, errorLeadingIconColor, trailingIconColor,
    disabledTrailingIconColor, errorTrailingIconColor, focusedLabelColor, unfocusedLabelColor,
    disabledLabelColor, errorLabelColor, placeholderColor, disabledPlaceholderColor, composer,
    changed, changed1, changed2, defaultMask,
) as TextFieldColors
