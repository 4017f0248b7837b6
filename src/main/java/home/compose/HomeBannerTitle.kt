/*
 * Shows a banner title by hosting an AppCompatTextView, which renders the HTML in text through
 * HtmlCompat. The colour string is parsed on each composition and falls back to the theme's
 * primary text colour when it can't be parsed. All view properties are set in the update block.
 * The modifier adds a test tag and the raw text as semantics.
 */
package home.compose

import android.content.Context
import android.os.Build
import android.text.Layout
import android.text.TextUtils

import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat

import app.theme.AppTheme

import color.parseColorOrNull

@Composable
@Suppress("ktlint:standard:function-naming")
fun BannerTitle(
    justify: Int,
    style: Int,
    text: String,
    textColor: String,
    lineHeight: Int,
    modifier: Modifier = Modifier,
    maxFontSize: TextUnit = TextUnit.Unspecified,
) {
    val color = textColor.parseColorOrNull()
        ?: AppTheme.textColors.primary.toArgb()

    // All properties are set inside update, which runs again whenever recomposition brings
    // new arguments, so the view follows them.
    AndroidView(
        factory = { context: Context -> AppCompatTextView(context) },
        update = { view: AppCompatTextView ->
            view.apply {
                setLineHeight(lineHeight)
                // Fixes the height at exactly three lines, so a short title still takes three
                // lines of space and longer text is cut with an ellipsis at the end of the third
                // line.
                setLines(3)
                setGravity(justify)
                setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
                // The style is applied before the colour and the optional size, so those later
                // calls override any colour or size the text appearance sets; reversing the order
                // would let the style win.
                TextViewCompat.setTextAppearance(this, style)
                setTextColor(color)
                ellipsize = TextUtils.TruncateAt.END
                hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_FULL
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    breakStrategy = Layout.BREAK_STRATEGY_HIGH_QUALITY
                }
                if (!maxFontSize.isUnspecified) {
                    // TextView reads a bare float as sp, so 18.sp arrives as 18sp.
                    setTextSize(maxFontSize.value)
                }
            }
        },
        modifier = modifier
            .semantics {
                testTag = "HomeBannerCarouselItem-title"
                // Semantics get the raw string with any markup, not the parsed text drawn on
                // screen.
                this.text = AnnotatedString(text)
            },
    )
}
