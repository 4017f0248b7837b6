/*
 * Converts a StorefrontDetailsResponse into the StorefrontDetails the storefront screen shows. map
 * copies the page-level fields and sends each middle-slot component through toSection, which
 * dispatches on the response subtype to a private mapper or to a shared extension mapper.
 * mapNotNull then drops components of types toSection does not know, keeping the rest in order.
 * Private helpers turn display-mode and ratio strings into a layout and an aspect ratio, each
 * falling back to a default (carousel, square) on an unrecognised value.
 */
package app.mapper

import app.campaign.party.DsaData
import app.campaign.party.Party
import app.campaign.party.PartyCard
import app.campaign.party.PartyCardsType
import app.content.Image2
import app.content.Link2
import app.content.TriggerLayout
import app.storefront2.StorefrontComponent
import app.storefront3.ArticleSectionData
import app.storefront3.BannerSectionData
import app.storefront3.CategoryList
import app.storefront3.GiftCardCheckerData
import app.storefront3.LorsarioItem
import app.storefront3.PartyComponent
import app.storefront3.ProductCarouselComponent
import app.storefront3.StorefrontDetails
import app.storefront3.VideoCardData
import app.video.VideoCardContent
import articles.ArticleItem
import articles.ArticleSection
import com.evsazo.shop.cms.bralarel.data.BralaRelResponse
import app.mivano.mapping.toMivaNoData
import app.mellatro.map.toDomainModel
import com.evsazo.shop.cms.productcarousel.data.ProductCarouselResponse
import com.evsazo.shop.cms.selvonia.data.PartyResponse
import com.evsazo.shop.storefront.data.response.CategoryNavigationResponse
import com.evsazo.shop.storefront.data.response.EditorialResponse
import com.evsazo.shop.storefront.data.response.GiftCardCheckerResponse
import com.evsazo.shop.storefront.data.response.LorsarioResponse
import com.evsazo.shop.storefront.data.response.StorefrontBralaRelResponse
import com.evsazo.shop.storefront.data.response.StorefrontDetailsResponse
import com.evsazo.shop.storefront.data.response.StorefrontMivaNoResponse
import com.evsazo.shop.storefront.data.response.StorefrontPartyResponse
import com.evsazo.shop.storefront.data.response.StorefrontProductCarouselResponse
import com.evsazo.shop.storefront.data.response.StorefrontVideoCardResponse
import com.evsazo.shop.storefront.data.response.TextSnippetResponse
import com.evsazo.shop.storefront.data.response.VideoCardResponse
import com.evsazo.shop.storefront.data.response.toCategoryNavigation
import com.evsazo.shop.storefront.data.response.toEditorial
import com.evsazo.shop.storefront.data.response.toTextSnippet
import product2.ProductCarousel
import app.product.mapProduct
import stackheadermappers.toHeaderModel
import storefrontcomponents.toLink
import app.storefront3.StorefrontComponent as StorefrontSection

/**
 * Maps the storefront (CMS) response to the page the storefront screen shows. Middle-slot
 * components of an unknown type are left out.
 */
class StorefrontMapper {

    /**
     * Of the m2 block only its id is kept, and mellaTro and giftCardChecker become null when the
     * response lacks them.
     */
    fun map(response: StorefrontDetailsResponse): StorefrontDetails = StorefrontDetails(
        title = response.title,
        friendlyPageName = response.friendlyPageName,
        mellaTro = response.mellaTro?.toDomainModel(),
        middleSlot = response.middleSlot.mapNotNull { it.toSection() },
        giftCardCheckerData = response.giftCardChecker?.toGiftCardChecker(),
        m2 = response.m2?.id,
    )

    /**
     * Each branch gets the subtype's fields through a smart cast, and the else branch returns null
     * so that map's mapNotNull drops the component.
     */
    private fun StorefrontComponent.toSection(): StorefrontSection? = when (this) {
        is LorsarioResponse -> CategoryList(data.cards.map { it.toLorsarioItem() })
        is CategoryNavigationResponse -> toCategoryNavigation()
        is TextSnippetResponse -> toTextSnippet()
        is StorefrontMivaNoResponse -> BannerSectionData(data.toMivaNoData())
        is EditorialResponse -> toEditorial()
        is StorefrontProductCarouselResponse -> ProductCarouselComponent(data.toProductCarousel())
        is StorefrontPartyResponse -> PartyComponent(data.toParty())
        is StorefrontBralaRelResponse -> ArticleSectionData(data.toArticleSection())
        is StorefrontVideoCardResponse -> VideoCardData(data.toVideoCardContent())
        else -> null
    }

    /**
     * allItemsText becomes seeAllLabel, and links for which toLink returns null are dropped.
     */
    private fun LorsarioResponse.LorsarioItemResponse.toLorsarioItem() = LorsarioItem(
        title = title,
        imageUrl = imageUrl,
        categoryUrl = categoryUrl,
        seeAllLabel = allItemsText,
        links = links.mapNotNull { it.toLink() },
    )

    /**
     * Each product goes through mapProduct, keeping the response order.
     */
    private fun ProductCarouselResponse.toProductCarousel() = ProductCarousel(
        title = title,
        subtitle = subtitle,
        products = products.map { it.mapProduct() },
    )

    /**
     * Only a displayMode exactly equal to "LIST" gives a list; anything else, including "list",
     * gives a carousel. Without dsa, dsaData is null, and its button text becomes the label.
     */
    private fun PartyResponse.toParty() = Party(
        title = title,
        subtitle = subtitle,
        partyCardsType = if (displayMode == PartyCardsType.LIST.name) PartyCardsType.LIST else PartyCardsType.CAROUSEL,
        dsaData = dsa?.let { DsaData(label = it.button, title = it.title, description = it.content) },
        partyCards = cards.map {
            // hasImageBorder becomes containBorder, and the card image is copied into an Image2 by
            // title and url.
            PartyCard(
                title = it.title,
                subtitle = it.subtitle,
                image = Image2(title = it.image.title, url = it.image.url),
                absoluteUrl = it.absoluteUrl,
                containBorder = it.hasImageBorder,
            )
        },
    )

    /**
     * imageRatio sets cardWidth through toAspectRatio, so "3:4" gives 0.75. A card's image and
     * link stay null when absent, and its paragraph becomes the body.
     */
    private fun BralaRelResponse.toArticleSection() = ArticleSection(
        title = title,
        subtitle = subtitle,
        layout = displayMode.toTriggerLayout(),
        cardWidth = imageRatio.toAspectRatio(),
        backgroundColor = backgroundColor,
        items = cards.map { card ->
            ArticleItem(
                title = card.title,
                body = card.paragraph,
                image = card.image?.let { Image2(title = it.title, url = it.url) },
                link = card.link?.let { Link2(title = it.title, absoluteUrl = it.absoluteUrl) },
            )
        },
    )

    /**
     * cardTitle is always null and the response's text fills cardDescription. Without a link,
     * linkTitle and url are both null.
     */
    private fun VideoCardResponse.toVideoCardContent() = VideoCardContent(
        videoUrl = videoUrl,
        thumbnailUrl = thumbnailUrl,
        videoTitle = title,
        cardTitle = null,
        cardDescription = text,
        autoPlay = autoplay,
        linkTitle = link?.title,
        url = link?.absoluteUrl,
        videoSubtitle = subtitle,
    )

    /**
     * The header and the link are mapped by shared extension functions.
     */
    private fun GiftCardCheckerResponse.toGiftCardChecker() = GiftCardCheckerData(
        evbeDor = header.toHeaderModel(),
        link = link.toLink(),
    )

    /** "LIST" lays the cards out in a grid; any other display mode in a carousel. */
    private fun String.toTriggerLayout(): TriggerLayout =
        if (this == TriggerLayout.LIST.name) TriggerLayout.LIST else TriggerLayout.CAROUSEL

    /** "16:9" gives 16/9; a ratio that does not parse gives a square. */
    private fun String.toAspectRatio(): Float {
        // Each piece is trimmed and pieces that are not numbers are dropped, so " 16 : 9 " gives
        // [16, 9] and "16:x" gives [16].
        val parts = split(":").mapNotNull { it.trim().toFloatOrNull() }
        // The ratio needs exactly two numbers and a nonzero second one, so "4:3" gives about
        // 1.333, while "4:0", "4" or "a:b" each give 1.
        return if (parts.size == 2 && parts[1] != 0f) parts[0] / parts[1] else 1f
    }
}
