/*
 * Renders an HTML string in Compose by hosting an AppCompatTextView through AndroidView. The
 * caller's arguments are merged over the given TextStyle. The merged style is then turned into
 * View settings: text size, line height in pixels, a typeface loaded from a resource font, gravity
 * and colour. The HTML is parsed with HtmlCompat in legacy mode, and the same parsed text,
 * flattened to a plain string, becomes the accessibility text. Private helpers convert Compose
 * units, alignment and font families into their View equivalents.
 */
package app.styledtext

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.ResourceFont
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import logging.Logger

@Composable
fun HtmlText(
  text: String,
  modifier: Modifier = Modifier,
  color: Color = Color.Unspecified,
  fontSize: TextUnit = TextUnit.Unspecified,
  fontStyle: FontStyle? = null,
  fontWeight: FontWeight? = null,
  fontFamily: FontFamily? = null,
  textDecoration: TextDecoration? = null,
  textAlign: TextAlign? = null,
  lineHeight: TextUnit = TextUnit.Unspecified,
  overflow: TextOverflow = TextOverflow.Clip,
  maxLines: Int = Int.MAX_VALUE,
  style: TextStyle = LocalTextStyle.current,
  movementMethod: LinkMovementMethod? = null,
) {
  // Unspecified or null arguments do not override the matching fields of style. A null textAlign
  // becomes Unspecified so that the style's own alignment survives.
  val mergedStyle = style.merge(
    TextStyle(
      color = color,
      fontSize = fontSize,
      fontWeight = fontWeight,
      fontStyle = fontStyle,
      fontFamily = fontFamily,
      textDecoration = textDecoration,
      textAlign = textAlign ?: TextAlign.Unspecified,
      lineHeight = lineHeight,
    )
  )

  // These values are computed here rather than in update because reading LocalDensity needs
  // composition. A null value leaves the view's default in place.
  val lineHeightPx = mergedStyle.lineHeight.toPxOrNull()
  val textSize = mergedStyle.fontSize.toSpOrNull()

  // All settings are applied in the update block, so later argument changes reach an existing view.
  AndroidView(
    factory = { context -> AppCompatTextView(context) },
    update = { view ->
      view.apply {
        // The plain TextView textSize setter takes its value in sp, which is why toSpOrNull
        // returns the raw number.
        textSize?.let { this.textSize = it }
        lineHeightPx?.let { this.setLineHeight(it) }

        // The typeface is replaced only when a resource font resolves; otherwise the view keeps
        // its current one.
        mergedStyle.toTypeface(view.context)?.let { this.typeface = it }

        this.maxLines = maxLines
        this.gravity = mergedStyle.textAlign.toGravity()
        this.text =
          HtmlCompat.fromHtml(
            text,
            HtmlCompat.FROM_HTML_MODE_LEGACY,
          )

        // Without a movement method, links in the parsed HTML would not respond to taps, so the
        // shared LinkMovementMethod is the fallback.
        this.movementMethod = movementMethod ?: LinkMovementMethod.getInstance()

        if (mergedStyle.color != Color.Unspecified) {
          setTextColor(mergedStyle.color.toArgb())
        }

        // END truncation takes effect together with maxLines, cutting the last visible line with
        // an ellipsis.
        if (overflow == TextOverflow.Ellipsis) {
          ellipsize = TextUtils.TruncateAt.END
        }
      }
    },
    modifier = modifier
      .semantics(mergeDescendants = false) {
        // Accessibility gets the parsed text, not the raw input string.
        this.text = AnnotatedString(
          HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        )
      },
  )
}

/**
 * Picks the font whose weight matches fontWeight, defaulting to Normal, and falls back to the
 * first font. Example: a family with Normal and Bold fonts and no weight set yields the Normal
 * font. The result is null for non-list families, empty lists, non-resource fonts or a missing
 * resource, which is logged.
 */
private fun TextStyle.toTypeface(context: Context): Typeface? {
  val resourceFont = this.fontFamily
    ?.let { (it as? FontListFontFamily)?.fonts }
    ?.let { fonts ->
      val weight = this.fontWeight ?: FontWeight.Normal
      fonts.firstOrNull { it.weight == weight }
        ?: fonts.firstOrNull()
    }
    ?.let { it as? ResourceFont }
    ?: return null

  return try {
    ResourcesCompat.getFont(context, resourceFont.resId)
  } catch (e: Resources.NotFoundException) {
    Logger.logThrowable(e, "Unable to load font resource for HtmlText")
    null
  }
}

/**
 * Justify, Unspecified and any other value fall back to START after a log message.
 */
private fun TextAlign.toGravity(): Int {
  return when (this) {
    TextAlign.Left -> Gravity.LEFT
    TextAlign.Right -> Gravity.RIGHT
    TextAlign.Center -> Gravity.CENTER
    TextAlign.Start -> Gravity.START
    TextAlign.End -> Gravity.END
    else -> {
      Logger.logMessage("Unsupported TextAlignment $this, falling back to Start")
      Gravity.START
    }
  }
}

// Pixel size scaled up by 10%.
@Composable
private fun TextUnit.toPxOrNull(): Int? {
  val localDensity = LocalDensity.current

  // Example: 16.sp at density 2 and font scale 1 gives 32 px, times 1.1 is 35.2, and toUInt
  // truncates that to 35. Negative results clamp to 0.
  return if (this != TextUnit.Unspecified) {
    (with(localDensity) { this@toPxOrNull.toPx() } * 1.1f).toUInt().toInt()
  } else {
    null
  }
}

@Composable
private fun TextUnit.toSpOrNull(): Float? {
  // Returns the bare number whatever the unit type is.
  return if (this != TextUnit.Unspecified) {
    this.value
  } else {
    null
  }
}
