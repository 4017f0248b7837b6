/*
 * Turns the schema's three stock-availability names into enum constants, with UNKNOWN__ for
 * anything else.
 */
package app.measurement

enum class OfferAvailability(val rawValue: String) {
    IN_STOCK("IN_STOCK"),
    SCARCE("SCARCE"),
    NONE("NONE"),
    /** Auto generated constant for unknown enum values */
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val schema = com.apollographql.apollo3.api.EnumType("OfferAvailability", listOf("IN_STOCK", "SCARCE", "NONE"))
        /**
         * Unlike valueOf, this never throws; for example, "in_stock" returns UNKNOWN__ because
         * matching is case-sensitive.
         */
        fun safeValueOf(rawValue: String): OfferAvailability {
            return when (rawValue) {
                "IN_STOCK" -> IN_STOCK
                "SCARCE" -> SCARCE
                "NONE" -> NONE
                else -> UNKNOWN__
            }
        }
    }
}
