package app.product.list

/**
 * A list entry of a type the app does not know; the list shows nothing for it.
 */
class UnknownItem : AdBannerDisplayable
