/*
 * Moshi adapter that converts between ISO-8601 date-time strings with an offset and Instant. Bad
 * input is rethrown as JsonDataException, and a null Instant is written as null.
 */
package com.evsazo.shop.network.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

class InstantAdapter {
    private val offsetDateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

    @FromJson
    fun fromJson(input: String): Instant {
        return try {
            // The input must carry an offset, for example 10:00 at +02:00 becomes 08:00 UTC. Text
            // without an offset fails to parse.
            ZonedDateTime.from(offsetDateTimeFormatter.parse(input)).toInstant()
        } catch (e: DateTimeParseException) {
            throw JsonDataException("Failed to parse string into Instant: $input", e)
        }
    }

    @ToJson
    fun toJson(instant: Instant?): String? {
        return instant?.let {
            // Output uses the device's default zone, so the written offset varies by device while
            // the instant stays the same.
            offsetDateTimeFormatter.format(instant.atZone(ZoneId.systemDefault()))
        }
    }
}
