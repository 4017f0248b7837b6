package deeplink

/**
 * Tells whether a URL may not be opened in the app (UrlBlockList reads the list from remote settings).
 */
interface BlockList {

    fun isBlocked(url: String): Boolean
}
