/*
 * Renders a hero banner in two layouts: a column with title and subtitle above a 16:9 image, and a
 * wider 3:1 image with the text laid over its left half. Both parse the background color string
 * once and reuse it behind the container and the image. Titles take getTitleStyle, which copies
 * the theme heading, and subtitles take createTextStyle, which builds a new style. Each falls back
 * to a color derived from the background string when the text's own color is null or does not
 * parse.
 */
package herobanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.FontFamilies
import app.tooling.getAccentColor
import app.tooling.parseColorOrNull
import coil3.compose.AsyncImage
import hero.HeroBannerData as HeroBanner

@Composable
fun HeroBanner(
    data: HeroBanner,
    modifier: Modifier = Modifier
) {
    // A missing or unparseable background gives Color.Unspecified, so background() paints nothing
    // and the parent shows through.
    val bgColor = data.backgroundColor.parseColorOrNull() ?: Color.Unspecified

    Column(
        modifier = modifier.background(bgColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Text content block padded with layout value
        Column(
            modifier = Modifier.padding(HeroBannerUtils.contentPadding(data.title.text, data.subtitle?.text))
        ) {
            // A null title emits no Text at all, so the subtitle moves up instead of leaving a
            // gap.
            data.title.text?.let { title ->
                Text(
                    text = title,
                    style = getTitleStyle(data.title.color, data.backgroundColor)
                )
            }

            // Skipped when either the subtitle object or its text is null.
            data.subtitle?.text?.let { subtitle ->
                Text(
                    text = subtitle,
                    style = createTextStyle(data.subtitle.color, data.backgroundColor)
                )
            }
        }

        // Fit keeps the whole image inside the 16:9 box, and any letterbox area shows bgColor.
        AsyncImage(
            model = data.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .aspectRatio(16f/9f)
                .background(bgColor),
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
fun HeroBannerLarge(
    data: HeroBanner,
    modifier: Modifier = Modifier
) {
    val bgColor = data.backgroundColor.parseColorOrNull() ?: Color.Unspecified

    // Padding comes before background, so the 16dp side insets stay unpainted.
    Box(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .background(bgColor),
        contentAlignment = Alignment.CenterStart
    ) {
        // Background image positioned first
        AsyncImage(
            model = data.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .aspectRatio(3f)
                .background(bgColor),
            contentScale = ContentScale.Fit
        )
        
        // Declared after the image, so the Box draws this column on top of it; half width keeps
        // the text on the image's left side.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .padding(start = 32.dp, top = 32.dp)
                .align(Alignment.CenterStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A non-null fontFamily given to Text takes precedence over the family in the style
            // from getTitleStyle.
            data.title.text?.let { title ->
                Text(
                    text = title,
                    fontFamily = data.title.fontFamily,
                    style = getTitleStyle(
                        data.title.color, 
                        data.backgroundColor
                    )
                )
            }
            
            data.subtitle?.text?.let { subtitle ->
                Text(
                    text = subtitle,
                    fontFamily = data.subtitle.fontFamily,
                    style = createTextStyle(
                        data.subtitle.color, 
                        data.backgroundColor
                    )
                )
            }
        }
    }
}

fun createTextStyle(
    textColor: String?,
    backgroundColor: String,
    fontFamily: FontFamily = FontFamilies.regular,
    fontSize: TextUnit = 28.sp,
    fontWeight: FontWeight = FontWeight.Normal
): TextStyle {
    // lineHeight equals fontSize, so at the 28.sp default each line is exactly 28.sp tall, with no
    // extra leading.
    return TextStyle(
        color = textColor?.parseColorOrNull() ?: backgroundColor.getAccentColor(),
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        lineHeight = fontSize
    )
}

/**
 * Composable because it reads AppTheme.typography; its fallback color comes from
 * HeroBannerUtils.toTextColor, not getAccentColor.
 */
@Composable
fun getTitleStyle(
    textColor: String?,
    backgroundColor: String,
    fontFamily: FontFamily? = FontFamilies.regular
): TextStyle {
    // copy keeps the heading's size and spacing and replaces only color, weight (always bold) and
    // family.
    return AppTheme.typography.heading.copy(
        color = textColor?.parseColorOrNull() ?: with(HeroBannerUtils) { backgroundColor.toTextColor() },
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily
    )
}
