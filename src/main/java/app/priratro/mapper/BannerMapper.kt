package app.priratro.mapper

import app.banner.content.BannerContent
import app.banner.item.BannerItem
import app.banner.item.LogoBannerItem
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
     * Empty title or subtitle text maps to null rather than to empty text. Only the CONTAINED
     * variant gets the contained style, though UNCONTAINED and DEFAULT also come through here.
     */
    private fun mapBannerContent(banner: Banner): BannerItem = BannerItem(
        title = banner.title.takeIf { it.text.isNotEmpty() }?.let { TextMapper.toText(it) },
        subtitle = banner.subtitle?.takeIf { it.text.isNotEmpty() }?.let { TextMapper.toText(it) },
        imageLink = banner.image.url.let(BannerImage::UrlBannerImage),
        backgroundColor = banner.backgroundColor?.let { ColorMapper.toColor(it) },
        acmDisclaimer = banner.acmDisclaimer?.let { TextMapper.toText(it) },

        button = banner.button?.let { ButtonMapper.toButton(it) },
        dsaButton = banner.dsaButton?.let { DsaButtonMapper.toDsaButton(it) },
        imageState = ImageMapper.map(banner.image),

        shouldUseContainedStyle = banner.variant == Banner.Variant.CONTAINED
    )

    /**
     * Unlike mapBannerContent, the title is kept even when its text is empty.
     */
    private fun mapImageBanner(banner: Banner): BannerContent = BannerContent(
        title = TextMapper.toText(banner.title),
        subtitle = banner.subtitle?.let { TextMapper.toText(it) },
        imageUrl = banner.image.url,
        dsaButton = banner.dsaButton?.let { DsaButtonMapper.toDsaButton(it) }
    )

    private fun mapLogoBanner(banner: Banner): LogoBannerItem = LogoBannerItem(
        headline = TextMapper.toText(banner.title),
        subline = banner.subtitle?.let { TextMapper.toText(it) },
        backgroundColor = banner.backgroundColor?.let { ColorMapper.toColor(it) },
        imageLink = banner.image.url,
        aspectRatio = banner.image.ratio,
        logoImageLink = banner.logo?.url
    )

    /**
     * Exhaustive when: a new Variant must be routed here before this compiles.
     */
    fun mapBanner(banner: Banner): BannerData = when (banner.variant) {
        Banner.Variant.MAIN -> MainBannerComponentData(
            banner = mapImageBanner(banner),
            action = banner.onClick,
            contractTracker = banner.inView
        )
        Banner.Variant.SMALL_CARD -> SmallCardComponentData(
            banner = mapLogoBanner(banner),
            action = banner.onClick,
            contractTracker = banner.inView
        )
        // IMAGE_CARD and CIRCULAR share the same content mapping and differ only in the component
        // type.
        Banner.Variant.IMAGE_CARD -> ImageCardComponentData(
            banner = mapBannerContent(banner),
            action = banner.onClick,
            contractTracker = banner.inView
        )
        Banner.Variant.CIRCULAR -> CircularBannerComponentData(
            banner = mapBannerContent(banner),
            action = banner.onClick,
            contractTracker = banner.inView
        )
        // A missing variant falls back to the simple banner. Here the button's click becomes the
        // action, the banner click becomes the contract tracker, and inView becomes the impression
        // tracker.
        null,
        Banner.Variant.CONTAINED,
        Banner.Variant.UNCONTAINED,
        Banner.Variant.DEFAULT -> {
            SimpleBannerComponentData(
                banner = mapBannerContent(banner),
                action = banner.button?.onClick,
                contractTracker = banner.onClick,
                impressionTracker = banner.inView
            )
        }
    }
}
