package app.url

/**
 * Web-shop addresses with the app's tracking parameters.
 */
interface WebshopUrlCreator {
    fun buildUrl(path: String): String

    fun buildLocalizedUrl(path: String): String
}
