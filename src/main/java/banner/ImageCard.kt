/*
 * Renders a banner item as a rounded image card with its subtitle laid over the image. ImageCard
 * sizes a clipped box by the item's ratio, draws a URL image underneath and passes the subtitle to
 * ImageCardTitle. ImageCardTitle shows plain text with the shared Text composable, and HTML
 * through an AppCompatTextView embedded with AndroidView.
 */
package banner

import android.os.Build
import android.text.Layout
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import coil.compose.AsyncImage
import app.compose.tooling.BannerImage
import app.compose.tooling.Text
import app.compose.tooling.TextFormat
import app.compose.tooling.TextState
import bannermodel.BannerItem
import resources.R as ResourcesR
import app.theme.AppTheme
import app.tooling.clickable
import app.tooling.getColor

@Composable
fun ImageCard(data: BannerItem, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // 3/4f divides an Int by a Float, giving 0.75 rather than integer 0. As width over height, a
    // 300dp-wide card is 400dp tall.
    val aspectRatio = data.imageProperties?.ratio ?: 3/4f
    // Clipping comes first, so the image and the overlay are both cut to the 8dp rounded corners.
    Box(modifier.clip(RoundedCornerShape(8.dp)).aspectRatio(aspectRatio).clickable(onClick = onClick), Alignment.TopStart) {
        val image = data.image
        // Only URL images are drawn; any other BannerImage leaves the box empty behind the text.
        when (image) {
            is BannerImage.UrlBannerImage -> AsyncImage(
                model = image.url,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                placeholder = painterResource(ResourcesR.drawable.image_placeholder),
                contentScale = ContentScale.FillBounds,
            )
            else -> {}
        }

        // Declared after the image, so the subtitle is drawn on top of it at the top-left.
        data.subtitle?.let { subtitle ->
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                ImageCardTitle(subtitle, Modifier.padding(8.dp))
            }
        }
    }

}

@Composable
fun ImageCardTitle(state: TextState, modifier: Modifier = Modifier) {
    when {
        // Every format except HTML goes to Text. HTML is parsed into spans by HtmlCompat and shown
        // in a platform TextView.
        state.contentType != TextFormat.HTML -> Text(state, modifier)
        else -> {
            // Resolved during composition, so the factory and the update share one ARGB value.
            val textColor = state.style?.color?.getColor()?.toArgb() ?: AppTheme.colors.text.toArgb()
            // Converted with the current density: 22sp at density 2 and font scale 1 gives 44px.
            val lineHeight = with(LocalDensity.current) { 22.sp.roundToPx() }
            // The factory runs once per view. Text, colour and size are set again on each update.
            AndroidView({
                AppCompatTextView(it).apply {
                    setLineHeight(lineHeight)
                    // Exactly three lines are laid out, and longer text ends in an ellipsis.
                    setLines(3)
                    TextViewCompat.setTextAppearance(this, R.style.ImageCardTitleText)
                    setTextColor(textColor)
                    text = HtmlCompat.fromHtml(state.text, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    ellipsize = TextUtils.TruncateAt.END
                    hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_FULL
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        this.breakStrategy = Layout.BREAK_STRATEGY_HIGH_QUALITY
                    }
                    // TextView reads textSize as sp, so the raw fontSize number is taken as sp, or
                    // 18sp when no style is set.
                    this.textSize = state.style?.fontSize?.value ?: 18F
                }
            }, modifier) {
                it.setTextColor(textColor)
                it.text = HtmlCompat.fromHtml(state.text, HtmlCompat.FROM_HTML_MODE_LEGACY)
                it.textSize = state.style?.fontSize?.value ?: 18F
            }
        }
    }
}
