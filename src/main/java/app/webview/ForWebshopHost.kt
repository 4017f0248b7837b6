package app.webview

import javax.inject.Qualifier

/** Marks the web shop's base address (scheme and host, no trailing slash) that the web views load. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForWebshopHost
