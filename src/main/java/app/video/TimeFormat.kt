/*
 * Formats a Long time value into a display string through media3's Util.getStringForTime, first
 * clamping negatives such as -500 to zero.
 */
package app.video

import java.util.Formatter
import java.util.Locale

import androidx.media3.common.util.Util

fun Long.formatDuration(stringBuilder: StringBuilder = StringBuilder()): String {
    val formatter = Formatter(stringBuilder, Locale.getDefault())
    val totalSeconds: Long = this.coerceAtLeast(minimumValue = 0L)
    return Util.getStringForTime(stringBuilder, formatter, totalSeconds)
}
