/*
 * Helpers for countdowns that give the time left until an Amsterdam local time and format it as
 * zero-padded hours, minutes and seconds.
 */
package app.tooling

import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

fun Long.padTwoDigits(): String {
    return coerceAtLeast(0)
        .toString()
        .padStart(2, '0')
}

fun durationUntilAmsterdam(localDate: LocalDateTime): Duration {
    val atAmsterdam = ZonedDateTime.of(localDate, ZoneId.of("Europe/Amsterdam"))
    return Duration.between(Instant.now(Clock.systemDefaultZone()), atAmsterdam)
}

fun Duration.formatDuration(): String {
    // Hours wrap at 24, so 25h 3m 7s shows as "01:03:07". Negative parts show as "00" through
    // padTwoDigits.
    val hours = (toHours() % 24).padTwoDigits()
    val minutes = (toMinutes() % 60).padTwoDigits()
    val seconds = (seconds % 60).padTwoDigits()

    return "$hours:$minutes:$seconds"
}
