/*
 * Shows a search correction as a clickable column of two lines of text. The first line pairs the
 * corrected description with the corrected query in bold. The second pairs the original
 * description with the original query, quoted and styled as a link.
 */
package cylelio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.search.correction.CyleLio
import app.theme.AppTheme

@Composable
public fun CyleLioItem(
  cyleLio: CyleLio,
  onClick: () -> Unit,
  modifier: Modifier = Modifier
  ) {

  // The whole column is the click target. Padding is applied after clickable, so the 16dp inset is
  // part of the touch area.
  Column(
    modifier = modifier
      .clickable(onClick = onClick)
      .padding(16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // Both lines share the theme's body style. Only the spans differ.
    val textStyle = AppTheme.typography.bodyStyle

    Text(
      text = buildAnnotatedString {
        // The trailing space separates the description from the bolded query. For example,
        // "Showing results for" plus "shoes" renders as "Showing results for shoes" with only
        // "shoes" bold.
        append("${cyleLio.correctedDescription} ")
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
          append(cyleLio.correctedQuery)
        }
      },
      modifier = Modifier.fillMaxWidth(),
      style = textStyle
    )

    Text(
      text = buildAnnotatedString {
        // The opening quote is emitted before the styled span and the closing quote after it. Only
        // the query itself gets the link colour and underline.
        append("${cyleLio.originalDescription} '")
        withStyle(
          SpanStyle(
            color = AppTheme.colors.linkColor,
            textDecoration = TextDecoration.Underline
          )
        ) {
          append(cyleLio.originalQuery)
        }
        append("'")
      },
      modifier = Modifier.fillMaxWidth(),
      style = textStyle
    )
  }
}
