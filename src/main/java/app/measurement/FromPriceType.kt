package app.measurement

import com.apollographql.apollo3.api.EnumType

enum class FromPriceType(val rawValue: String) {
    REGULAR("REGULAR"),
    LIST("LIST"),

    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Omits UNKNOWN__; lookup is exact, so a differently cased raw value such as "regular"
         * falls back to UNKNOWN__.
         */
        val type: EnumType = EnumType("FromPriceType", listOf("REGULAR", "LIST"))

        /**
         * Retrieves the [FromPriceType] enum from the [rawValue]
         * @param rawValue - The raw value as defined in the schema.
         */
        fun fromRawValue(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
