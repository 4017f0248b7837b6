package app.slot

import androidx.compose.runtime.Composable
import com.evsazo.sdui.client.model.Text
import app.tooling.getColorString
import app.tooling.getTextStyle
import hero.HeroBannerText

/**
 * Converts [com.evsazo.sdui.client.model.Text] into [hero.HeroBannerText],
 * mapping text content, style, and color.
 */
@Composable
fun Text.toHeroBannerText(): HeroBannerText =
    HeroBannerText(
        text = text,
        fontFamily = getTextStyle().fontFamily,
        color = style?.color?.getColorString()
    )
