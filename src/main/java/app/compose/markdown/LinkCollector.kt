package app.compose.markdown

import nn0.a_2
import nn0.e0_2
import nn0.q_2

/**
 * Collects the links of a document that have both a destination and a visible text.
 */
internal class LinkCollector : a_2() {
  /**
   * A set, so a link equal to one already collected is stored only once.
   */
  private val links: MutableSet<Link> = mutableSetOf()

  private fun extractText(node: q_2): String {
    val textCollector = TextCollector()
    node.a(textCollector)
    return textCollector.getText()
  }

  override fun h(link: q_2?) {
    // Skips links with a null or blank destination, and links whose visible text is blank.
    link
      ?.takeIf { !it.o().isNullOrBlank() }
      ?.let { node ->
        extractText(node)
          .takeIf { it.isNotBlank() }
          ?.let { links.add(Link(text = it, destination = node.o())) }
      }
  }

  fun getLinks(): List<Link> {
    return links.toList()
  }

  private class TextCollector : a_2() {
    private val builder = StringBuilder()
    override fun v(text: e0_2?) {
      builder.append(text?.o())
      super.v(text)
    }

    fun getText(): String {
      return builder.toString()
    }
  }
}
