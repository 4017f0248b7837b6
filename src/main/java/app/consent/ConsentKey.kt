package app.consent

/**
 * The consent keys: the behavioural ones decide tracking, the transactional ones service messages,
 * DATA_SHARING the sharing with partners. apiName is the key as the consent API names it.
 */
enum class ConsentKey(val apiName: String) {
    INTERNAL_TRANSACTIONAL("INTERNAL_TRANSACTIONAL"),
    INTERNAL_BEHAVIOURAL("INTERNAL_BEHAVIOURAL"),
    EXTERNAL_TRANSACTIONAL("EXTERNAL_TRANSACTIONAL"),
    EXTERNAL_BEHAVIOURAL("EXTERNAL_BEHAVIOURAL"),
    DATA_SHARING("DATA_SHARING");

    companion object {
        /** The key the API names; an unknown name throws IllegalArgumentException. */
        fun parse(apiName: String): ConsentKey =
            entries.firstOrNull { it.apiName == apiName } ?: throw IllegalArgumentException("Unknown consent key $apiName")

        fun create(apiName: String): ConsentKey = parse(apiName)
    }
}
