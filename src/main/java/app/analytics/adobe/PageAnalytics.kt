package app.analytics.adobe

/**
 * friendlyPageName falls back to pageName when not given, and neither value is checked for blank
 * here.
 */
fun pageParams(pageName: String, friendlyPageName: String = pageName) = mapOf(
    "pageName" to pageName,
    "friendlyPageName" to friendlyPageName
)

/** The page parameters of the page named by this text. */
fun String.pageParams() = pageParams(this)
