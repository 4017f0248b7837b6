package app.compose.markdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import org.commonmark.parser.Parser

/** A link of a markdown text: what it shows and where it goes. */
data class Link(val text: String, val destination: String)

/** The markdown parser, made once per composition. */
@Composable
fun rememberParser(): Parser = remember { Parser.builder().build() }
