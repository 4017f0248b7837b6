/*
 * Plain value holder for a required name and two optional page URLs.
 */
package app.catalog

data class LordeDorItem(
    val name: String,
    val listPageUrl: String?,
    val topListPageUrl: String?,
)
