/*
 * Maps each Markdown link style to a SpanStyle. Default uses MarkdownTextStyle.link unchanged.
 * Light and InLine copy it, replacing only the colour, taken from the palette or the current theme
 * respectively.
 */
package app.styledtext

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import app.markdown.MarkdownTextStyle
import app.theme.AppTheme
import app.theme.Palette as Colors

internal object StyledTextDefaults {

  @Composable
  fun StyledText.Markdown.LinkStyle.toSpanStyle(): SpanStyle {
    return when (this) {
      StyledText.Markdown.LinkStyle.Default -> {
        MarkdownTextStyle.link
      }
      StyledText.Markdown.LinkStyle.Light -> {
        MarkdownTextStyle.link.copy(
          color = Colors.textPrimary
        )
      }
      StyledText.Markdown.LinkStyle.InLine -> {
        MarkdownTextStyle.link.copy(
          color = AppTheme.colors.inlineLink
        )
      }
    }
  }

}
