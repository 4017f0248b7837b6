/*
 * Two ways to turn a colour string into an ARGB int, both returning null on failure: one through
 * Android's Color parser, one by reading hex digits directly.
 */
package color

import android.graphics.Color
import androidx.annotation.ColorInt
import logging.Logger

@ColorInt
fun String.parseColorOrNull(): Int? {
    if (isEmpty()) {
        return null
    }

    try {
        return Color.parseColor(this)
    } catch (exception: IllegalArgumentException) {
        Logger.warning(exception) { "Unable to parse color $this" }
    }

    return null
}

/**
 * For "#00FF00" (length 7) the value 0x00FF00 gets alpha added, giving 0xFF00FF00. A length-9
 * string is used as written. Any other length, or no '#', gives null and a debug log. Non-hex
 * digits throw, which is logged as an error and also gives null.
 */
fun String.parseHexColor() =
    runCatching {
        return@runCatching if (contains('#')) {
            val intValue = substring(1).toLong(16)
            when (length) {
                7 -> intValue.withFullAlpha().toInt()
                9 -> intValue.toInt()
                else -> null
            }
        } else {
            null
        }
    }.onFailure { throwable ->
        Logger.error(throwable) { "Unable to parse color $this" }
    }.onSuccess { color ->
        color ?: Logger.debug { "Unable to parse color $this" }
    }.getOrNull()

private fun Long.withFullAlpha() = 0xff000000L or this
