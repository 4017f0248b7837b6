// Stand-in for richtext-commonmark's Markdown composable (com.halilibo.compose-richtext:
// richtext-commonmark; its served JVM versions take no onLinkClicked, and only 1.0.0-alpha02 is Java 17):
// parses the text with commonmark and its GFM tables extension (served) and draws its blocks with
// richtext-ui: paragraphs, headings, bullet and numbered lists, quotes, code, rules and tables (a
// header row, then the body rows); bold, italic, code and links inside them. A link tap goes to
// onLinkClicked.
package com.halilibo.richtext.commonmark

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import com.halilibo.richtext.ui.BlockQuote
import com.halilibo.richtext.ui.CodeBlock
import com.halilibo.richtext.ui.FormattedList
import com.halilibo.richtext.ui.Heading
import com.halilibo.richtext.ui.HorizontalRule
import com.halilibo.richtext.ui.ListType
import com.halilibo.richtext.ui.RichTextScope
import com.halilibo.richtext.ui.RichTextTableCellScope
import com.halilibo.richtext.ui.Table
import com.halilibo.richtext.ui.string.RichTextString
import com.halilibo.richtext.ui.string.Text
import org.commonmark.ext.gfm.tables.TableBlock
import org.commonmark.ext.gfm.tables.TableBody
import org.commonmark.ext.gfm.tables.TableHead
import org.commonmark.ext.gfm.tables.TablesExtension
import org.commonmark.node.BlockQuote as BlockQuoteNode
import org.commonmark.node.BulletList
import org.commonmark.node.Code
import org.commonmark.node.Emphasis
import org.commonmark.node.FencedCodeBlock
import org.commonmark.node.HardLineBreak
import org.commonmark.node.Heading as HeadingNode
import org.commonmark.node.IndentedCodeBlock
import org.commonmark.node.Link
import org.commonmark.node.ListItem
import org.commonmark.node.Node
import org.commonmark.node.OrderedList
import org.commonmark.node.SoftLineBreak
import org.commonmark.node.StrongEmphasis
import org.commonmark.node.Text as TextNode
import org.commonmark.node.ThematicBreak
import org.commonmark.parser.Parser

@Composable
fun RichTextScope.Markdown(content: String, onLinkClicked: ((String) -> Unit)? = null) {
    // Only the tables extension is loaded, so ~~text~~ stays literal and bare URLs stay plain
    // text, where the library's own parser also strikes through text and by default autolinks.
    val document = remember(content) { Parser.builder().extensions(listOf(TablesExtension.create())).build().parse(content) }
    Blocks(document, onLinkClicked)
}

private fun Node.children(): List<Node> = generateSequence(firstChild) { it.next }.toList()

@Composable
private fun RichTextScope.Blocks(parent: Node, onLinkClicked: ((String) -> Unit)?) {
    for (node in parent.children()) {
        when (node) {
            is HeadingNode -> Heading(node.level - 1) { Text(inline(node, onLinkClicked)) }
            is BulletList, is OrderedList -> FormattedList(
                listType = if (node is OrderedList) ListType.Ordered else ListType.Unordered,
                items = node.children().filterIsInstance<ListItem>(),
            ) { item -> Blocks(item, onLinkClicked) }
            is BlockQuoteNode -> BlockQuote { Blocks(node, onLinkClicked) }
            is FencedCodeBlock -> CodeBlock(node.literal.trimEnd())
            is IndentedCodeBlock -> CodeBlock(node.literal.trimEnd())
            is ThematicBreak -> HorizontalRule()
            is TableBlock -> {
                val header = node.children().filterIsInstance<TableHead>().flatMap { it.children() }.firstOrNull()
                Table(headerRow = header?.let { row -> { cells(row, onLinkClicked) } }) {
                    node.children().filterIsInstance<TableBody>().flatMap { it.children() }.forEach { row -> row { cells(row, onLinkClicked) } }
                }
            }
            else -> Text(inline(node, onLinkClicked))
        }
    }
}

private fun RichTextTableCellScope.cells(row: Node, onLinkClicked: ((String) -> Unit)?) {
    row.children().forEach { cell -> cell { Text(inline(cell, onLinkClicked)) } }
}

private fun inline(parent: Node, onLinkClicked: ((String) -> Unit)?): RichTextString =
    RichTextString.Builder().apply { appendInline(parent, onLinkClicked) }.toRichTextString()

/**
 * A node not named below gives only the text of its children: an image shows its alt text and
 * inline HTML nothing, where the library draws images.
 */
private fun RichTextString.Builder.appendInline(parent: Node, onLinkClicked: ((String) -> Unit)?) {
    for (node in parent.children()) {
        when (node) {
            is TextNode -> append(node.literal)
            is Code -> withFormat(RichTextString.Format.Code) { append(node.literal) }
            is SoftLineBreak -> append(" ")
            is HardLineBreak -> append("\n")
            is StrongEmphasis -> withFormat(RichTextString.Format.Bold) { appendInline(node, onLinkClicked) }
            is Emphasis -> withFormat(RichTextString.Format.Italic) { appendInline(node, onLinkClicked) }
            is Link -> withFormat(
                RichTextString.Format.Link(
                    destination = node.destination,
                    linkInteractionListener = LinkInteractionListener { onLinkClicked?.invoke(node.destination) },
                )
            ) { appendInline(node, onLinkClicked) }
            else -> appendInline(node, onLinkClicked)
        }
    }
}

private inline fun RichTextString.Builder.withFormat(format: RichTextString.Format, block: () -> Unit) {
    val index = pushFormat(format)
    block()
    pop(index)
}
