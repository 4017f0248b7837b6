/*
 * Holds a parsed product list page: a nullable count, a nullable flag, and products whose edges
 * each pair a node with optional rollups of product ids.
 */
package app.catalog

data class ProductListPage(
  val total: Int?,
  val earlyTerminated: Boolean?,
  val products: Products?
) {
  data class Products(
    val edges: List<Edge?>?
  )

  data class Edge(
    val node: Node?,
    val rollups: Rollups?
  )

  data class Node(
    val __typename: String,
    val productListItem: ProductListItem
  )

  data class Rollups(
    val products: List<Product?>?
  )

  data class Product(
    val id: String
  )
}
