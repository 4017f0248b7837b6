package app.compose.markdown

import org.commonmark.node.Node

/**
 * Returns all links found in this node.
 */
fun Node.collectLinks(): List<Link> {
  val collector = LinkCollector()
  // mutableSetOf keeps insertion order, so links come back in the order they were collected.
  this.accept(collector)
  return collector.getLinks()
}
