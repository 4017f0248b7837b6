package app.measurement

import com.apollographql.apollo3.api.EnumType

enum class SearchResultViewMode(val rawValue: String) {
    LIST("LIST"),
    TILE("TILE"),

    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * LIST here is this enum's own value, separate from FromPriceType.LIST; UNKNOWN__ stays
         * out of the schema.
         */
        val type: EnumType = EnumType("SearchResultViewMode", listOf("LIST", "TILE"))

        /**
         * Retrieves the [SearchResultViewMode] enum from the [rawValue]
         * @param rawValue - The raw value as defined in the schema.
         */
        fun fromRawValue(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
