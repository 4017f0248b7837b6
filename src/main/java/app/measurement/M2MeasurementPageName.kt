package app.measurement

import com.apollographql.apollo3.api.EnumType

enum class M2MeasurementPageName(val rawValue: String) {
    SELLER_PAGE("SELLER_PAGE"),
    CAMPAIGN("CAMPAIGN"),
    STORE_FRONT("STORE_FRONT"),
    LEGAL("LEGAL"),
    HOME("HOME"),
    BRAND("BRAND"),
    BRAND_CAMPAIGN("BRAND_CAMPAIGN"),
    INFORMATION("INFORMATION"),
    TOPLIST("TOPLIST"),

    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Nine known page names in declaration order, UNKNOWN__ excluded. fromRawValue returns
         * UNKNOWN__ for the literal "UNKNOWN__" as well, so the two cases cannot be told apart.
         */
        val type: EnumType = EnumType(
            "M2MeasurementPageName",
            listOf(
                "SELLER_PAGE", "CAMPAIGN", "STORE_FRONT", "LEGAL", "HOME", "BRAND",
                "BRAND_CAMPAIGN", "INFORMATION", "TOPLIST",
            ),
        )

        /**
         * Retrieves the [M2MeasurementPageName] enum from the [rawValue]
         * @param rawValue - The raw value as defined in the schema.
         */

        fun fromRawValue(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
