/*
 * Models displayable text as plain, HTML or Markdown. The markup variants take a callback that
 * receives the clicked link, and Markdown also selects a link style.
 */
package app.styledtext

sealed class StyledText {

  data class Plain(
    val value: String
  ) : StyledText()

  data class Html(
    val value: String,
    val onLinkClicked: (String) -> Unit
  ) : StyledText()

  data class Markdown(
    val onLinkClicked: (String) -> Unit,
    val value: String,
    val linkStyle: LinkStyle = LinkStyle.Default
  ) : StyledText() {

    enum class LinkStyle {
      Default,
      Light,
      InLine
    }

  }

}
