package app.compose.markdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import org.commonmark.parser.Parser

/**
 * One markdown parser per composition.
 */
@Composable
fun rememberParser(): Parser = remember { Parser.builder().build() }
