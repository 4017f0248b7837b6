// Stand-in for androidx.media3.common.util.Util (media3-common AAR): the time formatting the
// player's time labels call.
package androidx.media3.common.util

import java.util.Formatter
import kotlin.math.abs

object Util {
    /** Formats [timeMs] as `[h:]mm:ss` into [builder], rounding to the nearest second. */
    @JvmStatic
    fun getStringForTime(builder: StringBuilder, formatter: Formatter, timeMs: Long): String {
        val time = if (timeMs == Long.MIN_VALUE + 1) 0L else timeMs
        val prefix = if (time < 0) "-" else ""
        val totalSeconds = (abs(time) + 500) / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        builder.setLength(0)
        return if (hours > 0) formatter.format("%s%d:%02d:%02d", prefix, hours, minutes, seconds).toString()
        else formatter.format("%s%02d:%02d", prefix, minutes, seconds).toString()
    }
}
