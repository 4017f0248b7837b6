/*
 * Walks a commonmark node tree and turns each link node that has a non-blank destination and
 * non-blank nested text into a Link. For each such node, a nested visitor joins the literals of
 * all text nodes beneath it, and the outer visitor stores the result in a set.
 */
package app.compose.markdown

import org.commonmark.node.AbstractVisitor
import org.commonmark.node.Link as LinkNode
import org.commonmark.node.Text

/**
 * Collects the links of a document that have both a destination and a visible text.
 */
internal class LinkCollector : AbstractVisitor() {
  private val links: MutableSet<Link> = mutableSetOf()

  private fun extractText(node: LinkNode): String {
    val textCollector = TextCollector()
    node.accept(textCollector)
    return textCollector.getText()
  }

  override fun visit(link: LinkNode?) {
    link
      ?.takeIf { !it.destination.isNullOrBlank() }
      ?.let { node ->
        extractText(node)
          .takeIf { it.isNotBlank() }
          ?.let { links.add(Link(text = it, destination = node.destination)) }
      }
  }

  /**
   * Copies the set in insertion order.
   */
  fun getLinks(): List<Link> {
    return links.toList()
  }

  private class TextCollector : AbstractVisitor() {
    private val builder = StringBuilder()
    override fun visit(text: Text?) {
      builder.append(text?.literal)
      super.visit(text)
    }

    fun getText(): String {
      return builder.toString()
    }
  }
}
