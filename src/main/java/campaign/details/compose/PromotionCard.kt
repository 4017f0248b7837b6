/*
 * Maps PromotionCardData onto the shared Banner component. Title, subtitle and disclaimer become
 * optional TextStates, and the image URL feeds both the image and a 4:3 ImageState. Clicks report
 * the link's custom URL.
 */
package campaign.details.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.tooling.BannerImage
import app.compose.tooling.ColorState
import app.compose.tooling.ImageState
import app.compose.tooling.TextState
import app.tooling.parseColorOrNull
import banner.Banner
import bannermodel.BannerItem
import campaign.PromotionCardData

/**
 * The parsed background color is used for both light and dark themes. A missing link, customLink
 * or url reports an empty string to onClick. The 16dp horizontal padding is added after the
 * caller's modifier.
 */
@Composable
internal fun PromotionCard(
    data: PromotionCardData,
    onClick: (url: String) -> Unit,
    modifier: Modifier = Modifier,
) = Banner(
    data = BannerItem(
        title = data.title?.let { TextState(text = it) },
        subtitle = data.subtitle?.let { TextState(text = it) },
        backgroundColor = ColorState(
            light = data.backgroundColor.parseColorOrNull(),
            dark = data.backgroundColor.parseColorOrNull()
        ),
        image = BannerImage.UrlBannerImage(data.imageUrl),
        caption = data.acmDisclaimer?.let { TextState(text = it) }, dsa = null,
        imageProperties = ImageState(
            url = data.imageUrl,
            ratio = 4f / 3f
        )
    ),
    onClick = {
        onClick(data.link?.customLink?.url ?: "")
    },
    modifier = modifier.padding(horizontal = 16.dp),
)
