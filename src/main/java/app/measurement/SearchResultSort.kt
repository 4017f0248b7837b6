package app.measurement

import com.apollographql.apollo3.api.EnumType

enum class SearchResultSort(val rawValue: String) {
    RELEVANCE("RELEVANCE"),
    POPULARITY("POPULARITY"),
    PRICE_ASC("PRICE_ASC"),
    PRICE_DESC("PRICE_DESC"),
    RELEASE_DATE("RELEASE_DATE"),
    RATING("RATING"),
    WISHLIST("WISHLIST"),

    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Keeps declaration order and leaves out UNKNOWN__; update this list and the constants
         * together when a sort option is added or removed.
         */
        val type: EnumType = EnumType(
            "SearchResultSort",
            listOf("RELEVANCE", "POPULARITY", "PRICE_ASC", "PRICE_DESC", "RELEASE_DATE", "RATING", "WISHLIST"),
        )

        /**
         * Retrieves the [SearchResultSort] enum from the [rawValue]
         * @param rawValue - The raw value as defined in the schema.
         */
        fun fromRawValue(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
