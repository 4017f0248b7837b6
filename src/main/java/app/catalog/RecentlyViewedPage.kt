/*
 * Holds the recently viewed page: an optional list of edges, each wrapping an optional node.
 */
package app.catalog

data class RecentlyViewedPage(
  val recentlyViewed: RecentlyViewed?,
) {
  data class RecentlyViewed(
    val edges: List<Edge?>?,
  )

  data class Edge(
    val node: Node?,
  )

  data class Node(
    val `__typename`: String,
    val recentlyViewedItem: RecentlyViewedItem,
  )
}
