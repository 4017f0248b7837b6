package app.measurement

import com.apollographql.apollo3.api.EnumType

enum class SearchResultAvailability(val rawValue: String) {
    AVAILABLE("AVAILABLE"),
    UNAVAILABLE("UNAVAILABLE"),
    ALL("ALL"),

    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lists only the known values and leaves out UNKNOWN__, so a newly added constant must be
         * added here too.
         */
        val type: EnumType = EnumType("SearchResultAvailability", listOf("AVAILABLE", "UNAVAILABLE", "ALL"))

        /**
         * Retrieves the [SearchResultAvailability] enum from the [rawValue]
         * @param rawValue - The raw value as defined in the schema.
         */
        fun fromRawValue(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
