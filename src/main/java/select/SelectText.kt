/*
 * Turns a string with bracketed placeholders into an AnnotatedString. applyStyling swaps each
 * placeholder that occurs for its value, appends the final text once, then adds a span for each
 * placeholder it swapped. applySelectStyling passes the two fixed Select replacements with the
 * theme's body style, while applyStyleIfInBrackets builds replacements from whatever bracketed
 * words the text holds.
 */
package select

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import app.theme.AppTheme

@Composable
private fun ApplyStyle(
    annotatedTextBuilder: AnnotatedString.Builder,
    text: String,
    placeholder: String,
    textStyle: TextStyle,
) {
    // Only the first match gets a span, e.g. "Select [select-logo]" becomes "Select Select" and
    // the span covers indices 0 to 6.
    val startIndex = text.indexOf(placeholder)
    if (startIndex >= 0) {
        // Span carries the style's color, font size, font weight and font family
        annotatedTextBuilder.addStyle(
            SpanStyle(
                color = textStyle.color, fontSize = textStyle.fontSize, fontWeight = textStyle.fontWeight,
                fontFamily = textStyle.fontFamily
            ),
            startIndex,
            startIndex + placeholder.length
        )
    }
}

@Composable
fun String.applySelectStyling(
    fontSize: TextUnit = SelectStyles.defaultFontSize
): AnnotatedString {
    // Only the font size of the theme's body style is overridden.
    val currentTextStyle = AppTheme.textStyles.body
    return this.applyStyling(
        currentTextStyle.copy(fontSize = fontSize),
        arrayOf(
            SelectStyles.selectLogoReplacement, SelectStyles.greenHeartReplacement
        )
    )
}

@Composable
fun String.applyStyleIfInBrackets(
    textStyle: TextStyle
): AnnotatedString {
    val replacements = bracketedReplacements()
    return this.applyStyling(textStyle, replacements)
}

/** [applyStyling] for a [text] given as an argument, with its replacements listed. */
@Composable
@JvmName("applyStylingOf")
fun applyStyling(text: String, style: TextStyle, vararg stylingReplacements: StylingReplacement): AnnotatedString =
    text.applyStyling(style, arrayOf(*stylingReplacements))

@Composable
fun String.applyStyling(
    textStyle: TextStyle,
    stylingReplacements: Array<StylingReplacement>
): AnnotatedString {
    val annotatedTextBuilder = AnnotatedString.Builder()
    var replacedText = this
    val actualReplacements = mutableListOf<StylingReplacement>()
    // Replacements run in array order, each on the text left by the ones before it.
    for (stylingReplacement in stylingReplacements) {
        val newReplacedText =
            replacedText.replace(stylingReplacement.placeholder, stylingReplacement.value)
        // Unchanged text means the placeholder was absent, so it gets no span; replace swaps every
        // occurrence at once.
        if (replacedText != newReplacedText) {
            actualReplacements.add(
                stylingReplacement
            )
            replacedText = newReplacedText
        }
    }

    // Spans added below index into this text, so it must be the fully replaced string.
    annotatedTextBuilder.append(replacedText)
    actualReplacements.forEach { actualReplacement ->
        val sizedTextStyle =
            with(SelectStyles) { textStyle.fontSizeOverride(actualReplacement.fontSize) }
        val coloredTextStyle = with(SelectStyles) { sizedTextStyle.colorOverride(actualReplacement.color) }
        ApplyStyle(
            annotatedTextBuilder,
            replacedText,
            actualReplacement.value,
            coloredTextStyle
        )
    }

    return annotatedTextBuilder.toAnnotatedString()
}

private fun String.findBracketedPlaceholders(): List<String> {
    val bracketPattern = "\\[(.*?)\\]".toRegex()
    // The lazy .*? stops at the first closing bracket, so "[a][b]" yields "a" and "b", not "a][b";
    // group 1 leaves out the brackets.
    return bracketPattern.findAll(this).map { match -> match.groupValues[1] }.toList()
}

fun String.bracketedReplacements(): Array<StylingReplacement> {
    // Each placeholder maps to its bare word, so "[hi] there" becomes "hi there" with "hi" styled;
    // for a repeated word only the first entry replaces anything.
    val replacements =
        findBracketedPlaceholders().map { StylingReplacement("[$it]", it) }.toList()
            .toTypedArray()
    return replacements
}
