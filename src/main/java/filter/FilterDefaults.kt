package filter

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import app.theme.AppTheme

/**
 * Slider colours of the price filter, from the theme: thumb and active track in the primary
 * colour, the inactive track in the border colour.
 */
internal object FilterSliderDefaults {
    @Composable
    fun colors(): SliderColors = SliderDefaults.colors(
        thumbColor = AppTheme.colors.primary,
        activeTrackColor = AppTheme.colors.primary,
        inactiveTrackColor = AppTheme.colors.border,
    )
}

/**
 * Outline and text colours of the price filter's fields, from the theme.
 */
internal object FilterTextFieldDefaults {
    @Composable
    fun colors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = AppTheme.colors.textPrimary,
        unfocusedTextColor = AppTheme.colors.textPrimary,
        focusedBorderColor = AppTheme.colors.primary,
        unfocusedBorderColor = AppTheme.colors.border,
        cursorColor = AppTheme.colors.cursor,
    )
}
