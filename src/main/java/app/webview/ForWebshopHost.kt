package app.webview

import javax.inject.Qualifier

/**
 * Marks the web shop's host address (scheme and host, no trailing slash) that the in-app browser
 * builds its own page addresses on.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForWebshopHost
