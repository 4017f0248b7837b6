package app.measurement

import com.apollographql.apollo3.api.EnumType

enum class SearchResultsDeliveryTime(val rawValue: String) {
    TODAY("TODAY"),
    TOMORROW("TOMORROW"),
    DAY_AFTER_TOMORROW("DAY_AFTER_TOMORROW"),

    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Only three delivery windows are known; any other raw value, such as a newly added
         * window, decodes to UNKNOWN__ instead of throwing.
         */
        val type: EnumType = EnumType("SearchResultsDeliveryTime", listOf("TODAY", "TOMORROW", "DAY_AFTER_TOMORROW"))

        /**
         * Retrieves the [SearchResultsDeliveryTime] enum from the [rawValue]
         * @param rawValue - The raw value as defined in the schema.
         */
        fun fromRawValue(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
