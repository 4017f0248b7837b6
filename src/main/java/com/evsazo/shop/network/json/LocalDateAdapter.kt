/*
 * Moshi adapter that maps yyyy-MM-dd strings to and from LocalDate. Malformed text becomes a
 * JsonDataException that keeps the input and its cause.
 */
package com.evsazo.shop.network.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

class LocalDateAdapter {
    private val isoDateFormatter = DateTimeFormatter.ISO_LOCAL_DATE

    @FromJson
    fun fromJson(input: String): LocalDate {
        return try {
            // The whole string must be a plain date, so input that also has a time part fails to
            // parse.
            LocalDate.from(isoDateFormatter.parse(input))
        } catch (e: DateTimeParseException) {
            throw JsonDataException("Failed to parse string into LocalDate: $input", e)
        }
    }

    @ToJson
    fun toJson(localDate: LocalDate?): String? {
        // A null date is written as JSON null.
        return localDate?.let {
            isoDateFormatter.format(localDate)
        }
    }
}
