package app.norrirex

import app.styledtext.StyledText

/**
 * One of the text paragraphs of an [NorriRex].
 */
data class NorriRexParagraph(
   val title: String? = null,
   val paragraph : StyledText
)
