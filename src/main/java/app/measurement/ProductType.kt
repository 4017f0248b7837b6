package app.measurement

/**Field representing the type of a product. Eg: DOWNLOAD, PHYSICAL, DIGITAL*/
enum class ProductType(val rawValue: String) {
    /**
     * Constant order matches the schema list below; keep them aligned.
     */
    EBOOK("EBOOK"),
    /**DOWNLOAD*/
    DOWNLOAD("DOWNLOAD"),
    /**GIFTCARD*/
    GIFTCARD("GIFTCARD"),
    /**AUDIOBOOK*/
    AUDIOBOOK("AUDIOBOOK"),
    /**SOFTWARE*/
    SOFTWARE("SOFTWARE"),
    /**GAME*/
    GAME("GAME"),
    /**DIGITAL*/
    DIGITAL("DIGITAL"),
    /**VINYL*/
    VINYL("VINYL"),
    /**SECONDHAND*/
    SECONDHAND("SECONDHAND"),
    /**DOWNLOADABLE*/
    DOWNLOADABLE("DOWNLOADABLE"),
    /**PHYSICAL*/
    PHYSICAL("PHYSICAL"),
    /** Auto generated constant for unknown enum values */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * UNKNOWN__ is not in this list; from() returns it only for unrecognised input. Add new
         * values both here and to the when.
         */
        private val schema = com.apollographql.apollo3.api.EnumType("ProductType", listOf("EBOOK", "DOWNLOAD", "GIFTCARD", "AUDIOBOOK", "SOFTWARE", "GAME", "DIGITAL", "VINYL", "SECONDHAND", "DOWNLOADABLE", "PHYSICAL"))
        /**
         * Lookup is exact: DOWNLOAD and DOWNLOADABLE never match each other's string, and
         * lowercase input such as "ebook" yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ProductType {
            return when (rawValue) {
                "EBOOK" -> EBOOK
                "DOWNLOAD" -> DOWNLOAD
                "GIFTCARD" -> GIFTCARD
                "AUDIOBOOK" -> AUDIOBOOK
                "SOFTWARE" -> SOFTWARE
                "GAME" -> GAME
                "DIGITAL" -> DIGITAL
                "VINYL" -> VINYL
                "SECONDHAND" -> SECONDHAND
                "DOWNLOADABLE" -> DOWNLOADABLE
                "PHYSICAL" -> PHYSICAL
                else -> UNKNOWN__
            }
        }
    }
}
