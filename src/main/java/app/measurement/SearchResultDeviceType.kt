package app.measurement

import com.apollographql.apollo3.api.EnumType

enum class SearchResultDeviceType(val rawValue: String) {
    DESKTOP("DESKTOP"),
    TABLET("TABLET"),
    MOBILE("MOBILE"),
    MOBILE_APP("MOBILE_APP"),

    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Schema values exclude UNKNOWN__. Lookup compares rawValue exactly, so "MOBILE_APP" maps
         * to MOBILE_APP while "MOBILE APP" maps to UNKNOWN__.
         */
        val type: EnumType = EnumType("SearchResultDeviceType", listOf("DESKTOP", "TABLET", "MOBILE", "MOBILE_APP"))

        /**
         * Retrieves the [SearchResultDeviceType] enum from the [rawValue]
         * @param rawValue - The raw value as defined in the schema.
         */
        fun fromRawValue(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
