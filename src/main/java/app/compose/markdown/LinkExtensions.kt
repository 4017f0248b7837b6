package app.compose.markdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import org.commonmark.parser.Parser
import resources.StringRes

/**
 * Provides a list of link actions for the given [text].
 *
 * @param text the text to parse for links
 * @param onLinkClicked the callback to invoke when a link is clicked
 * @param parser the parser to use for parsing the text Defaults to [rememberParser]
 */
@Composable fun provideLinkActions(
  text: String,
  onLinkClicked: (String) -> Unit,
  parser: Parser = rememberParser(),
): List<CustomAccessibilityAction> {
  return rememberLinks(
    text = text, parser = parser
  ).map {
    // The click lambda is remembered per callback and link, so each action keeps a stable lambda
    // across recompositions.
    CustomAccessibilityAction(
      stringResource(StringRes.linkActionLabel, it.text), remember(onLinkClicked, it) {
        {
          onLinkClicked(it.destination)
          true
        }
      }
    )
  }
}

/**
 * Returns a list of [Link]s with distinct destinations from the given [text].
 *
 * @param text the text to parse for links
 * @param parser the parser to use for parsing the text
 */
@Composable internal fun rememberLinks(
  text: String, parser: Parser
): List<Link> {
  // Parsing reruns only when the text or the parser changes.
  return remember(text, parser) {
    val document = parser.parse(text)
    val destinations = HashSet<String>()

    document
      .collectLinks()
      .filter { destinations.add(it.destination) }
  }
}
