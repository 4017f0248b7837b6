package player.controls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.video.formatDuration

object TimeTextDefaults {
    /**
     * Matches a single ASCII digit; each match in the formatted time is replaced by the widest
     * digit.
     */
    private val digitRegex = Regex("[0-9]")

    const val MAX_TIME_TEXT_LENGTH = 8

    // Measures the formatted duration with every digit replaced by the widest digit.
    private fun measureTextWidth(
        textMeasurer: TextMeasurer,
        stringBuilder: StringBuilder,
        density: Density,
        textStyle: TextStyle,
        duration: Long,
    ): Dp {
        val widestDigit = findWidestDigit(textMeasurer, textStyle)
        val times = duration.formatDuration(stringBuilder)
        // If 8 measures widest, "12:34" is measured as "88:88". Every time with the same layout
        // then gets one width, whatever its digits.
        val width = textMeasurer.measure(toAnnotatedText(digitRegex.replace(times, widestDigit)), textStyle).size.width
        return with(density) { width.toDp() }
    }

    /**
     * Measures each digit 0 to 9 on its own and returns the one with the greatest rounded width.
     */
    private fun findWidestDigit(textMeasurer: TextMeasurer, textStyle: TextStyle): String {
        // The comparison is strict, so when widths are equal the lower digit is kept.
        val widest = (0..9).maxBy { digit ->
            textMeasurer.measure(toAnnotatedText(digit.toString()), textStyle).size.width
        }
        return widest.toString()
    }

    private fun toAnnotatedText(text: String) = AnnotatedString(text)

    /**
     * The width is cached across recompositions and recomputed only when density, text style or
     * duration change. The builder and measurer are not part of that key.
     */
    @Composable
    fun rememberMaximumTimeTextWidth(
        durationMs: Long,
        builder: StringBuilder = remember { StringBuilder() },
        density: Density = LocalDensity.current,
        textMeasurer: TextMeasurer = rememberTextMeasurer(),
        style: TextStyle = VideoControlsDefaults.textStyle,
    ): Dp = remember(density, style, durationMs) {
        measureTextWidth(textMeasurer, builder, density, style, durationMs)
    }
}
