/*
 * Renders text that resizes its font to fit its space. The String overload wraps its input and
 * delegates to the AnnotatedString overload. That overload keeps a working style in state, and
 * each text layout callback either grows the font by 10%, shrinks it by 10%, or marks the size as
 * settled. Two remembered markers stop the size from swinging back and forth between growing and
 * shrinking. Content is drawn only once the settled marker is set.
 */
package shop.compose.material

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified

/**
 * Wraps the plain string in an AnnotatedString with no spans and passes every other argument
 * through unchanged.
 */
@Composable
internal fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    minTextSize: TextUnit = TextUnit.Unspecified,
    maxTextSize: TextUnit = TextUnit.Unspecified,
    textAlignment: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    textStyle: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign? = null,
) {
    AutoSizeText(
        text = AnnotatedString(text),
        modifier = modifier,
        minTextSize = minTextSize,
        maxTextSize = maxTextSize,
        textAlignment = textAlignment,
        maxLines = maxLines,
        textStyle = textStyle,
        textAlign = textAlign,
    )
}

/**
 * Text that grows its font size while it fits and shrinks it on overflow,
 * staying between the min and max sizes. Nothing is drawn until the size has settled.
 */
@Composable
internal fun AutoSizeText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    minTextSize: TextUnit = TextUnit.Unspecified,
    maxTextSize: TextUnit = TextUnit.Unspecified,
    textAlignment: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    textStyle: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign? = null,
) {
    // Working style that the layout callback rewrites; remember has no key, so it is seeded from
    // textStyle only on first composition.
    var textStyle2 by remember { mutableStateOf(textStyle) }
    // Gates drawing: stays false while a resize step is pending, so intermediate sizes are never
    // shown.
    var flag by remember { mutableStateOf(false) }
    // Changing any of these inputs resets the grow/shrink markers.
    val hashCode = text.length +
        minTextSize.value +
        maxTextSize.value +
        textStyle.fontSize.value +
        maxLines
    // Set after a grow step; while true, overflow no longer triggers a shrink.
    var flag2 by remember(hashCode) { mutableStateOf(false) }
    // Set after a shrink step; while true, no further grow is attempted.
    var flag3 by remember(hashCode) { mutableStateOf(false) }
    // Floor for shrinking, never above the current size: with min 20sp and a current 14sp, the
    // floor becomes 14sp.
    val convertedMinTextSize =
        if (minTextSize.isUnspecified) {
            textStyle2.fontSize
        } else {
            val candidate = textStyle2.fontSize
            if (minTextSize > candidate) {
                textStyle2.fontSize
            } else {
                minTextSize
            }
        }
    // Ceiling for growing, never below the current size: with max 10sp and a current 14sp, the
    // ceiling becomes 14sp.
    val convertedMaxTextSize =
        if (maxTextSize.isUnspecified) {
            textStyle2.fontSize
        } else {
            val candidate2 = textStyle2.fontSize
            if (maxTextSize < candidate2) {
                textStyle2.fontSize
            } else {
                maxTextSize
            }
        }
    // In inspection mode, sizing is skipped and the text draws at its given style.
    val onSupportsLineLimiting = LocalInspectionMode.current
    val drawWithContent =
        modifier.drawWithContent {
            if (flag) drawContent()
        }
    Text(
        text = text,
        modifier = drawWithContent,
        textAlign = textAlign,
        overflow = textAlignment,
        maxLines = maxLines,
        onTextLayout = { f0Result ->
            if (onSupportsLineLimiting) {
                flag = true
                return@Text
            }
            val m = f0Result.hasVisualOverflow
            if (!m && !flag3 && f0Result.lineCount <= maxLines) {
                if (textStyle2.fontSize < convertedMaxTextSize) {
                    // Example: 14sp becomes 15.4sp, capped at a 15sp ceiling to 15sp.
                    val newTextSize = textStyle2.fontSize * 1.1f
                    textStyle2 = textStyle2.copy(
                        fontSize = if (newTextSize > convertedMaxTextSize) convertedMaxTextSize else newTextSize
                    )
                    flag2 = true
                    // Returning without setting flag keeps the text hidden until the next layout
                    // with the new style.
                    return@Text
                }
            }
            if (m && !flag2) {
                if (textStyle2.fontSize > convertedMinTextSize) {
                    // Example: 20sp becomes 18sp, raised to the floor if it falls below it.
                    val scale = textStyle2.fontSize * 0.9f
                    textStyle2 = textStyle2.copy(
                        fontSize = if (scale < convertedMinTextSize) convertedMinTextSize else scale
                    )
                    flag3 = true
                    return@Text
                }
            }
            flag = true
        },
        style = textStyle2,
    )
}
