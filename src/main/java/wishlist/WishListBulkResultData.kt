/*
 * Result of a bulk wish list action: message, status, undo string, and items that default to an
 * empty list.
 */
package wishlist

data class WishListBulkResultData(
    val message: String,
    val status: Status,
    val items: List<String> = emptyList(),
    val undo: String,
) {
    enum class Status(val value: String) {
        FAILURE("failure"),
        PARTIAL("partial"),
        SUCCESS("success"),
        ;

        companion object {
            /**
             * Matching is exact and case-sensitive, so any unknown key, such as "Success", maps to
             * FAILURE.
             */
            fun fromValue(key: String): Status = entries.firstOrNull { it.value == key }
                ?: FAILURE
        }
    }
}
