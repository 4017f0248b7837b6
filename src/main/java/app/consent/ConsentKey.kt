package app.consent

/**
 * The kinds of consent the user gives; apiName is the key the consent API uses for each.
 */
enum class ConsentKey(val apiName: String) {
    INTERNAL_TRANSACTIONAL("INTERNAL_TRANSACTIONAL"),
    EXTERNAL_TRANSACTIONAL("EXTERNAL_TRANSACTIONAL"),
    INTERNAL_BEHAVIOURAL("INTERNAL_BEHAVIOURAL"),
    EXTERNAL_BEHAVIOURAL("EXTERNAL_BEHAVIOURAL"),
    DATA_SHARING("DATA_SHARING");

    companion object {
        /**
         * The key for an API name; an unknown name throws NoSuchElementException.
         */
        fun parse(apiName: String): ConsentKey = entries.first { it.apiName == apiName }

        fun create(apiName: String): ConsentKey = parse(apiName)
    }
}
