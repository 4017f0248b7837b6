/*
 * Turns a server-driven Banner into one of five banner component data types, picking the type from
 * banner.variant in mapBanner. Three private helpers build the inner item model: the simple,
 * image-card and circular types share mapBannerContent, while the main and small-card types each
 * have their own helper. Every result also carries the banner's onClick and inView unchanged.
 */
package app.priratro.mapper

import mainbannermodel.BannerContent
import bannermodel.BannerItem
import bannermodel.SmallCardItem
import app.banner2.BannerData
import app.banner2.CircularBannerComponentData
import app.banner2.ImageCardComponentData
import app.banner2.MainBannerComponentData
import app.banner2.SimpleBannerComponentData
import app.banner2.SmallCardComponentData
import app.compose.tooling.BannerImage
import com.evsazo.sdui.client.model.Banner

class BannerMapper {

    /**
     * Used by the IMAGE_CARD, CIRCULAR and simple branches. Optional fields stay null when the
     * server sends nothing, and a title or subtitle whose text is empty also becomes null rather
     * than an empty text. hasBackground is true only for CONTAINED, which reaches this helper only
     * through the simple branch.
     */
    private fun mapBannerContent(banner: Banner): BannerItem = BannerItem(
        title = banner.title.takeIf { it.text.isNotEmpty() }?.let { TextMapper.toText(it) },
        subtitle = banner.subtitle?.takeIf { it.text.isNotEmpty() }?.let { TextMapper.toText(it) },
        image = banner.image.url.let(BannerImage::UrlBannerImage),
        backgroundColor = banner.backgroundColor?.let { SDUIColorMapper.toColor(it) },
        caption = banner.acmDisclaimer?.let { TextMapper.toText(it) },

        button = banner.button?.let { ButtonMapper.toButton(it) },
        dsa = banner.dsaButton?.let { DSAButtonMapper.toDsaButton(it) },
        imageProperties = ImageMapper.map(banner.image),

        hasBackground = banner.variant == Banner.Variant.CONTAINED
    )

    /**
     * Unlike mapBannerContent, this helper converts the title even when its text is empty.
     */
    private fun mapImageBanner(banner: Banner): BannerContent = BannerContent(
        title = TextMapper.toText(banner.title),
        subtitle = banner.subtitle?.let { TextMapper.toText(it) },
        text = banner.image.url,
        image = banner.dsaButton?.let { DSAButtonMapper.toDsaButton(it) }
    )

    private fun mapLogoBanner(banner: Banner): SmallCardItem = SmallCardItem(
        textState = TextMapper.toText(banner.title),
        contentState = banner.subtitle?.let { TextMapper.toText(it) },
        colorState = banner.backgroundColor?.let { SDUIColorMapper.toColor(it) },
        title = banner.image.url,
        aspectRatio = banner.image.ratio,
        subtitle = banner.logo?.url
    )

    /**
     * The when is exhaustive over the nullable variant, so a new Banner.Variant value will not
     * compile until it gets a branch here.
     */
    fun mapBanner(banner: Banner): BannerData = when (banner.variant) {
        Banner.Variant.MAIN -> MainBannerComponentData(
            data = mapImageBanner(banner),
            onClick = banner.onClick,
            inView = banner.inView
        )
        Banner.Variant.SMALL_CARD -> SmallCardComponentData(
            data = mapLogoBanner(banner),
            onClick = banner.onClick,
            inView = banner.inView
        )
        Banner.Variant.IMAGE_CARD -> ImageCardComponentData(
            data = mapBannerContent(banner),
            onClick = banner.onClick,
            inView = banner.inView
        )
        Banner.Variant.CIRCULAR -> CircularBannerComponentData(
            data = mapBannerContent(banner),
            onClick = banner.onClick,
            inView = banner.inView
        )
        // A missing variant is handled like DEFAULT. This is the only branch that passes the
        // button's onClick separately from the banner's onClick.
        null,
        Banner.Variant.CONTAINED,
        Banner.Variant.UNCONTAINED,
        Banner.Variant.DEFAULT -> {
            SimpleBannerComponentData(
                data = mapBannerContent(banner),
                onButtonClick = banner.button?.onClick,
                onClick = banner.onClick,
                inView = banner.inView
            )
        }
    }
}
