package app.measurement

import com.apollographql.apollo3.api.EnumType

enum class FulfillmentLabel(val rawValue: String) {
    SELECT("SELECT"),

    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * SELECT is the only known value; any other raw string yields UNKNOWN__ rather than
         * throwing.
         */
        val type: EnumType = EnumType("FulfillmentLabel", listOf("SELECT"))

        /**
         * Retrieves the [FulfillmentLabel] enum from the [rawValue]
         * @param rawValue - The raw value as defined in the schema.
         */
        fun fromRawValue(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
