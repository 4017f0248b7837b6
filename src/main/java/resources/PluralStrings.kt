package resources

/** The app's plural text ids under the names the screens use: each is the plural of the same name in R. */
object PluralStrings {
    @JvmField val ITEM_LIMIT = R.plurals.ITEM_LIMIT
    @JvmField val ITEMS_REMOVED = R.plurals.ITEMS_REMOVED
}
