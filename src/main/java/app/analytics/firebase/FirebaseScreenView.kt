package app.analytics.firebase

/**
 * A screen view for Firebase: the page's name and, when the page has one, its Firebase screen
 * name.
 */
data class FirebaseScreenView(val name: String, val screenName: String?) {
    val values: Map<String, Any>
        get() = screenName?.let { mapOf("screen_class" to it) } ?: emptyMap()
}
