package app.price

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import resources.StringRes

/**
 * Builds the price text. It is empty when value is null, and the recommended retail price text
 * when only label is null. Otherwise it is label followed by value struck through.
 */
@Composable
fun annotatedListPrice(value: String?, label: String?): AnnotatedString = when {
    value == null -> AnnotatedString("")
    label == null -> recommendedRetailPrice(value)
    // The added space keeps the new price apart from the struck one, e.g. "14,99 " then
    // struck "19,99".
    else -> strikeThroughPrice(value, "$label ")
}

@Composable
private fun recommendedRetailPrice(value: String): AnnotatedString {
    // value is placed inside localized text, so where it lands depends on the translation.
    val text = stringResource(StringRes.recommendedRetailPrice, value)
    // position of the price inside the formatted text
    val start = text.indexOf(value)
    return buildAnnotatedString {
        append(text)
        if (start >= 0) addStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), start, start + value.length)
    }
}

/**
 * Only value gets the line-through. label stays plain.
 */
private fun strikeThroughPrice(value: String, label: String): AnnotatedString = buildAnnotatedString {
    append(label)
    // withStyle pops the style, so the line-through never carries over to text appended later.
    withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) { append(value) }
}
