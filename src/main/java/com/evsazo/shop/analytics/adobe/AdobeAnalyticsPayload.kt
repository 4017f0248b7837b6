/*
 * Holds an analytics state and a list of key-value pairs, exposed as maps: whole, filtered by key,
 * or without null values.
 */
package com.evsazo.shop.analytics.adobe

data class AdobeAnalyticsPayload(
    val state: String = "",
    private val contextData: List<ContextData> = emptyList(),
) {
    /**
     * For duplicate keys, the last pair wins.
     */
    fun getContextData(keys: Collection<String>): Map<String, String?> =
        contextData.filter { keys.contains(it.key) }.associate { it.key to it.value }

    val contextDataMap: Map<String, String?> get() = contextData.associate { it.key to it.value }

    /**
     * Null values are filtered out first, so the non-null assertion cannot fail.
     */
    val contextDataNonNull: Map<String, String> get() = contextData
        .filter { it.value != null }
        .associate { it.key to it.value!! }

    fun getPageNameData(): Map<String, String?> = contextData
        .filter { it.key == TAG_PAGE_NAME || it.key == TAG_FRIENDLY_PAGE_NAME }
        .associate { it.key to it.value }

    companion object {
        const val TAG_PAGE_NAME = "pageName"
        const val TAG_FRIENDLY_PAGE_NAME = "friendlyPageName"
    }
}
