package app.compose.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ContentAlpha
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.FontFamilies

/**
 * Default sizes, text styles and colours of the search bar's text field, as
 * `search/SearchTextFieldDefaults.java` (its compiled form, which still names library classes by
 * minified names) gives them.
 */
object SearchBarDefaults {
    val ContentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 6.dp)

    val MinHeight: Dp = 48.dp

    // Placeholder text: 16 sp on a 24 sp line, normal weight of the default family.
    val placeholderTextStyle: TextStyle
        @Composable @ReadOnlyComposable get() = TextStyle.Default.copy(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamilies.default,
            lineHeight = 24.sp,
        )

    // The query follows the theme's body style.
    val textStyle: TextStyle
        @Composable @ReadOnlyComposable get() = AppTheme.typography.body

    @Composable
    fun textFieldColors(
        textColor: Color = AppTheme.colors.textPrimary,
        containerColor: Color = Color.Transparent,
        cursorColor: Color = AppTheme.colors.textPrimary,
        errorCursorColor: Color = AppTheme.colors.textPrimary,
        focusedIndicatorColor: Color = AppTheme.colors.textPrimary,
        unfocusedIndicatorColor: Color = AppTheme.colors.outline.copy(alpha = ContentAlpha.disabled),
    ): TextFieldColors = TextFieldDefaults.textFieldColors(
        textColor = textColor,
        backgroundColor = containerColor,
        cursorColor = cursorColor,
        errorCursorColor = errorCursorColor,
        focusedIndicatorColor = focusedIndicatorColor,
        unfocusedIndicatorColor = unfocusedIndicatorColor,
    )
}
