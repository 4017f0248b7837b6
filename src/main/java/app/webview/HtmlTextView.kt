/*
 * Renders an HTML string into a TextView in compact mode and uses the tag handler only when one is
 * given; null HTML sets null text.
 */
package app.webview

import android.text.Html
import android.widget.TextView
import androidx.core.text.HtmlCompat

fun TextView.setHtmlText(html: String?, linkHandler: Html.TagHandler? = null) {
  if (linkHandler != null) {
    text = html?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT, null, linkHandler) }
  } else {
    text = html?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT) }
  }
}
