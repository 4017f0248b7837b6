/*
 * Maps the schema's recommendation trigger names to enum constants and falls back to UNKNOWN__ for
 * any name not listed here.
 */
package app.measurement

enum class ObjectRecommendationTriggerType(val rawValue: String) {
    SEARCHTERM("SEARCHTERM"),
    CATEGORY("CATEGORY"),
    PARTY("PARTY"),
    SELLER("SELLER"),
    CREATOR("CREATOR"),
    BRAND("BRAND"),
    SERIES("SERIES"),
    RETAILACTION("RETAILACTION"),
    /** Auto generated constant for unknown enum values */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Holds the eight known names; UNKNOWN__ is left out because it is a client-side fallback.
         */
        private val schema = com.apollographql.apollo3.api.EnumType("ObjectRecommendationTriggerType", listOf("SEARCHTERM", "CATEGORY", "PARTY", "SELLER", "CREATOR", "BRAND", "SERIES", "RETAILACTION"))
        /**
         * Unlike valueOf, this never throws, and matching is case-sensitive: for example,
         * "category" or "BRANDS" yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ObjectRecommendationTriggerType {
            return when (rawValue) {
                "SEARCHTERM" -> SEARCHTERM
                "CATEGORY" -> CATEGORY
                "PARTY" -> PARTY
                "SELLER" -> SELLER
                "CREATOR" -> CREATOR
                "BRAND" -> BRAND
                "SERIES" -> SERIES
                "RETAILACTION" -> RETAILACTION
                else -> UNKNOWN__
            }
        }
    }
}
