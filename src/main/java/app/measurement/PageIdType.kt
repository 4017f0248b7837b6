/*
 * Maps seven page identifier kinds from the schema to enum constants, using UNKNOWN__ as the
 * catch-all for unmatched strings.
 */
package app.measurement

enum class M2PageIdType(val rawValue: String) {
    ADVERTISER_ID("ADVERTISER_ID"),
    ADVERTISING_CAMPAIGN_ID("ADVERTISING_CAMPAIGN_ID"),
    PARTY_ID("PARTY_ID"),
    BRAND_CAMPAIGN_ID("BRAND_CAMPAIGN_ID"),
    CAMPAIGN_ID("CAMPAIGN_ID"),
    RETAILER_ID("RETAILER_ID"),
    PRODUCT_ID("PRODUCT_ID"),
    /** Auto generated constant for unknown enum values */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The schema name stored here is M2PageIdType, the class's own name, and its list holds
         * only the seven known values.
         */
        private val schema = com.apollographql.apollo3.api.EnumType("M2PageIdType", listOf("ADVERTISER_ID", "ADVERTISING_CAMPAIGN_ID", "PARTY_ID", "BRAND_CAMPAIGN_ID", "CAMPAIGN_ID", "RETAILER_ID", "PRODUCT_ID"))
        /**
         * This lookup is named from rather than safeValueOf, but it still never throws: "SKU_ID"
         * returns UNKNOWN__, so callers get that constant instead of an error.
         */
        fun from(rawValue: String): M2PageIdType {
            return when (rawValue) {
                "ADVERTISER_ID" -> ADVERTISER_ID
                "ADVERTISING_CAMPAIGN_ID" -> ADVERTISING_CAMPAIGN_ID
                "PARTY_ID" -> PARTY_ID
                "BRAND_CAMPAIGN_ID" -> BRAND_CAMPAIGN_ID
                "CAMPAIGN_ID" -> CAMPAIGN_ID
                "RETAILER_ID" -> RETAILER_ID
                "PRODUCT_ID" -> PRODUCT_ID
                else -> UNKNOWN__
            }
        }
    }
}
