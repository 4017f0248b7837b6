package resources

/**
 * The app's plural ids under the names the screens use: each is the plural of the same name in R.
 */
object PluralRes {
    @JvmField val ratingCount = R.plurals.ratingCount
}
