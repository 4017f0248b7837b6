package app.fennerix

/**
 * Opens the account settings' web pages in the settings' detail pane; a consent page refreshes the
 * consent when it closes.
 */
interface Router {
    fun openWebPage(url: String)

    fun openConsentWebPage(url: String)
}
