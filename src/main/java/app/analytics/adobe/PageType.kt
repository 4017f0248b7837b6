/*
 * Wraps a page type in a one-entry map under "pageType".
 */
package app.analytics.adobe

fun pageTypeParams(pageType: String) = mapOf("pageType" to pageType)
