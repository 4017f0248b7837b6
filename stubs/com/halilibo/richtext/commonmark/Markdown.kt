// Stand-in for com.halilibo.richtext.commonmark.Markdown (richtext-commonmark, not served as a JVM
// jar for the served richtext-ui): parses the text with commonmark (served) and draws its blocks
// with richtext-ui's Heading, FormattedList and Text; links call onLinkClicked.
package com.halilibo.richtext.commonmark

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import com.halilibo.richtext.ui.FormattedList
import com.halilibo.richtext.ui.Heading
import com.halilibo.richtext.ui.ListType
import com.halilibo.richtext.ui.RichTextScope
import com.halilibo.richtext.ui.string.RichTextString
import com.halilibo.richtext.ui.string.Text
import org.commonmark.node.BulletList
import org.commonmark.node.Code
import org.commonmark.node.Emphasis
import org.commonmark.node.HardLineBreak
import org.commonmark.node.Heading as HeadingNode
import org.commonmark.node.Link
import org.commonmark.node.ListItem
import org.commonmark.node.Node
import org.commonmark.node.OrderedList
import org.commonmark.node.SoftLineBreak
import org.commonmark.node.StrongEmphasis
import org.commonmark.node.Text as TextNode
import org.commonmark.parser.Parser

@Composable
fun RichTextScope.Markdown(content: String, onLinkClicked: ((String) -> Unit)? = null) {
    val document = remember(content) { Parser.builder().build().parse(content) }
    Blocks(document, onLinkClicked)
}

@Composable
private fun RichTextScope.Blocks(parent: Node, onLinkClicked: ((String) -> Unit)?) {
    children(parent).forEach { node ->
        when (node) {
            is HeadingNode -> Heading(node.level - 1) { Text(inline(node, onLinkClicked)) }
            is BulletList, is OrderedList -> FormattedList(
                if (node is OrderedList) ListType.Ordered else ListType.Unordered,
                children(node).filterIsInstance<ListItem>(),
            ) { item -> Blocks(item, onLinkClicked) }
            else -> Text(inline(node, onLinkClicked))
        }
    }
}

private fun children(node: Node): List<Node> =
    generateSequence(node.firstChild) { it.next }.toList()

private fun inline(node: Node, onLinkClicked: ((String) -> Unit)?): RichTextString {
    val builder = RichTextString.Builder()
    fun append(node: Node) {
        when (node) {
            is TextNode -> builder.append(node.literal)
            is Code -> builder.pushFormat(RichTextString.Format.Code).also { builder.append(node.literal); builder.pop() }
            is SoftLineBreak -> builder.append(" ")
            is HardLineBreak -> builder.append("\n")
            else -> {
                val format = when (node) {
                    is Emphasis -> RichTextString.Format.Italic
                    is StrongEmphasis -> RichTextString.Format.Bold
                    is Link -> RichTextString.Format.Link(
                        node.destination,
                        LinkInteractionListener { onLinkClicked?.invoke(node.destination) },
                    )
                    else -> null
                }
                format?.let { builder.pushFormat(it) }
                children(node).forEach { append(it) }
                format?.let { builder.pop() }
            }
        }
    }
    children(node).forEach { append(it) }
    if (node.firstChild == null && node is TextNode) builder.append(node.literal)
    return builder.toRichTextString()
}
