// Stand-in for androidx.core.text.HtmlCompat (androidx.core:core, an AAR): the platform Html parser.
package androidx.core.text

import android.text.Html
import android.text.Spanned

/**
 * Always passes the flags straight to the platform Html.fromHtml.
 */
object HtmlCompat {
    const val FROM_HTML_MODE_LEGACY = Html.FROM_HTML_MODE_LEGACY
    const val FROM_HTML_MODE_COMPACT = Html.FROM_HTML_MODE_COMPACT

    @JvmStatic
    fun fromHtml(source: String, flags: Int): Spanned = Html.fromHtml(source, flags)

    @JvmStatic
    fun fromHtml(source: String, flags: Int, imageGetter: Html.ImageGetter?, tagHandler: Html.TagHandler?): Spanned =
        Html.fromHtml(source, flags, imageGetter, tagHandler)
}
