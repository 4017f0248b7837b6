/*
 * Groups optional font family, weight, size, color and line height for a TextState, all null by
 * default; the size getter keeps the JVM name getFontSize.
 */
package app.compose.tooling

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

public data class TextStyleState(
    public val fontFamily: FontFamily? = null,
    public val fontWeight: FontWeight? = null,
    @get:JvmName("getFontSize") public val fontSize: TextUnit? = null,
    public val color: ColorState? = null,
    public val lineHeight: TextUnit? = null,
)
