package app.compose.markdown

import nn0.u_2

/**
 * Returns all links found in this node.
 */
fun u_2.collectLinks(): List<Link> {
  val collector = LinkCollector()
  // mutableSetOf keeps insertion order, so links come back in the order they were collected.
  this.a(collector)
  return collector.getLinks()
}
