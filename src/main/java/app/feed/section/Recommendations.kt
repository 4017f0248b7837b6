/*
 * Groups Recommendation items under one section title.
 */
package app.feed.section

data class Recommendations(
  val title: String,
  val products: List<Recommendation>
)
