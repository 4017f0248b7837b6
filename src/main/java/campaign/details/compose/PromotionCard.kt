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
import banner.item.BannerItem
import campaign.PromotionCardData

@Composable
internal fun PromotionCard(
    data: PromotionCardData,
    onClick: (url: String) -> Unit,
    modifier: Modifier = Modifier,
) = Banner(
    data = BannerItem(
        title = data.title?.let { TextState(text = it) },
        description = data.subtitle?.let { TextState(text = it) },
        color = ColorState(
            light = parseColorOrNull(data.backgroundColor),
            dark = parseColorOrNull(data.backgroundColor)
        ),
        image = BannerImage.UrlBannerImage(data.imageUrl),
        poweredBy = data.acmDisclaimer?.let { TextState(text = it) },
        imageState = ImageState(
            url = data.imageUrl,
            ratio = 4f / 3f
        )
    ),
    onClick = {
        onClick(data.link?.customLink?.url ?: "")
    },
    modifier = modifier.padding(horizontal = 16.dp),
)
