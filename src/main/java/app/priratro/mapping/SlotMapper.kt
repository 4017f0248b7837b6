/*
 * Turns server-described page slots into composer objects, keyed by slot id, that the page
 * renders. The public mapSlotsById feeds every slot through toSlotModel, which dispatches on the
 * slot's concrete type. Most branches hand the data conversion to an injected per-type mapper and
 * pass event handlers straight from the slot, while a few (error, search bar, video, section)
 * build the composer's state inline. The feature flags are read during mapping, so a footer
 * reflects the flag value at the time mapSlotsById runs. SlotMapper itself keeps no per-call
 * state, so one instance can map each new slot list.
 */
package app.priratro.mapping

import androidx.compose.ui.unit.dp
import com.evsazo.sdui.client.model.AdvertisementSlot
import com.evsazo.sdui.client.model.Banner
import com.evsazo.sdui.client.model.BannerGridSlot
import com.evsazo.sdui.client.model.NorleRelSlot
import com.evsazo.sdui.client.model.NorleRelSlot.Variant
import com.evsazo.sdui.client.model.BannerSlot
import com.evsazo.sdui.client.model.DrasaViaSlot
import com.evsazo.sdui.client.model.JaldaVexSlot
import com.evsazo.sdui.client.model.SolraTroSlot
import com.evsazo.sdui.client.model.CatalogSlot
import com.evsazo.sdui.client.model.CategoryNavigationSlot
import com.evsazo.sdui.client.model.CountDownSlot
import com.evsazo.sdui.client.model.DividerSlot
import com.evsazo.sdui.client.model.EditorialSlot
import com.evsazo.sdui.client.model.ErrorSlot
import com.evsazo.sdui.client.model.Event
import com.evsazo.sdui.client.model.FooterSlot
import com.evsazo.sdui.client.model.GiftCardCheckerSlot
import com.evsazo.sdui.client.model.HeroBannerSlot
import com.evsazo.sdui.client.model.LorsarioGridSlot
import com.evsazo.sdui.client.model.Paddings
import com.evsazo.sdui.client.model.ProductGroupSlot
import com.evsazo.sdui.client.model.SearchBarSlot
import com.evsazo.sdui.client.model.SectionSlot
import com.evsazo.sdui.client.model.Slot
import com.evsazo.sdui.client.model.SoftUpdateSlot
import com.evsazo.sdui.client.model.Text
import com.evsazo.sdui.client.model.TextSnippetSlot
import com.evsazo.sdui.client.model.UnknownSlot
import com.evsazo.sdui.client.model.AlertBannerSlot
import com.evsazo.sdui.client.model.VideoSlot
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import app.priratro.mapper.AdvertisementMapper
import app.priratro.mapper.AlertBannerMapper
import app.priratro.mapper.BannerGridMapper
import app.priratro.mapper.NorleRelMapper
import app.priratro.mapper.BannerMapper
import app.priratro.mapper.SolraTroSlotMapper
import app.priratro.mapper.DrasaViaMapper
import app.priratro.mapper.CatalogSlotMapper
import app.priratro.mapper.CountDownSlotMapper
import app.priratro.mapper.DividerSlotMapper
import app.priratro.mapper.CategoryNavigationSlotMapper
import app.priratro.mapper.FooterSlotMapper
import app.priratro.mapper.LorsarioGridMapper
import app.priratro.mapper.ProductGroupMapper
import app.priratro.mapper.TextSnippetMapper
import app.priratro.mapper.GiftCardCheckerSlotMapper
import app.priratro.mapper.DSAButtonMapper
import app.priratro.mapper.toJaldaVex
import app.slot.AdvertisementSlotComposer
import app.slot.AlertBannerSlotComposer
import app.slot.BannerCarouselComposer
import app.slot.BannerGridComposer
import app.slot.NorleRelSlotComposer
import app.slot.BannerVelsaVioComposer
import app.slot.BannerSlotComposer
import app.slot.DrasaViaSlotComposer
import app.slot.JaldaVexSlotComposer
import app.slot.SolraTroSlotComposer
import app.slot.CatalogSlotComposer
import app.slot.CategoryNavigationSlotComposer
import app.slot.CountDownSlotComposer
import app.slot.DividerSlotComposer
import app.slot.EditorialSlotMapper
import app.slot.ErrorSlotComposer
import app.slot.FooterSlotComposer
import app.slot.GiftCardCheckerSlotComposer
import app.slot.HeroBannerSlotComposer
import app.slot.LorsarioGridSlotComposer
import app.slot.ProductGroupSlotComposer
import app.slot.SearchBarSlotComposer
import app.slot.SectionSlotComposer
import app.slot.TextSnippetSlotComposer
import app.slot.UnknownSlotComposer
import app.slot.VideoSlotComposer
import app.page.PaddingsData
import app.feed.ErrorViewStyle
import app.feed.StateLayoutData
import app.theme.Palette as Colors
import app.video.VideoCardContent
import section.Paragraph
import section.SectionState

/**
 * Receives one mapper per slot family plus the feature flags. DSAButtonMapper, toJaldaVex and
 * EditorialSlotMapper are used directly rather than injected, so swapping any of them means
 * editing toSlotModel.
 */
class SlotMapper(
    private val advertisementSlotMapper: AdvertisementMapper,
    private val alertBannerSlotMapper: AlertBannerMapper,
    private val bannerGridSlotMapper: BannerGridMapper,
    private val norleRelSlotMapper: NorleRelMapper,
    private val bannerMapper: BannerMapper,
    private val solraTroSlotMapper: SolraTroSlotMapper,
    private val drasaViaSlotMapper: DrasaViaMapper,
    private val catalogSlotMapper: CatalogSlotMapper,
    private val countdownSlotMapper: CountDownSlotMapper,
    private val dividerSlotMapper: DividerSlotMapper,
    private val categoryNavigationSlotMapper: CategoryNavigationSlotMapper,
    private val footerSlotMapper: FooterSlotMapper,
    private val featureFlags: FeatureFlags,
    private val lorsarioGridSlotMapper: LorsarioGridMapper,
    private val productGroupSlotMapper: ProductGroupMapper,
    private val textSnippetMapper: TextSnippetMapper,
    private val giftCardCheckerSlotMapper: GiftCardCheckerSlotMapper,
) {

    /**
     * Shared builder for a single banner. The click event comes from the banner's button, so a
     * banner without a button yields a composer with no click event, and null paddings yield no
     * padding.
     */
    private fun createBannerModel(
        banner: Banner,
        inView: Event?,
        paddings: Paddings?,
    ): BannerSlotComposer {
        return BannerSlotComposer(
            bannerData = bannerMapper.mapBanner(banner),
            onClickEvent = banner.button?.onClick,
            inView = inView,
            padding = paddings?.let { PaddingsData(it) },
        )
    }

    /**
     * Read on every footer mapping rather than cached, so a toggled flag takes effect the next
     * time slots are mapped.
     */
    private fun isInteractivePackageCollectorEnabled(): Boolean =
        featureFlags.isEnabled(Feature.INTERACTIVE_PACKAGE_COLLECTOR)

    /**
     * The when is the function's value, so the compiler requires it to cover every Slot subtype,
     * and a new slot type must get a branch here before this compiles. Composers that take no
     * padding argument, such as category navigation, error, footer and text snippet, ignore the
     * slot's paddings.
     */
    private fun toSlotModel(slot: Slot): SlotComposer =
        with(slot) {
            // Converted once up front and reused by the branches that accept padding. The banner
            // branch instead passes the raw paddings to createBannerModel, which wraps them
            // itself.
            val paddings = slot.paddings?.let { PaddingsData(it) }
            when (this) {
                is BannerSlot -> createBannerModel(banner = banner, inView = inView, paddings = this.paddings)

                is BannerGridSlot -> {
                    // A standalone grid slot is laid out ungrouped. The GRID variant of
                    // NorleRelSlot passes true instead.
                    BannerGridComposer(
                        item = bannerGridSlotMapper.map(this),
                        banners = banners.map(bannerMapper::mapBanner),
                        groupBanners = false,
                        padding = paddings,
                    )
                }

                is NorleRelSlot ->
                    when (variant) {
                        // Grouped, default and an absent variant all share this branch. This
                        // composer also receives the raw slot alongside the mapped group data, and
                        // it gets no padding.
                        Variant.GROUPED,
                        Variant.DEFAULT,
                        null,
                        -> {
                            NorleRelSlotComposer(
                                item = this,
                                groupData = norleRelSlotMapper.mapNorleRelSlot(this),
                                inView = inView,
                            )
                        }

                        // The carousel, grid and pager variants each map their banners one by one
                        // with bannerMapper. They differ only in the header mapping and the
                        // composer chosen.
                        Variant.CAROUSEL ->
                            BannerCarouselComposer(
                                item = norleRelSlotMapper.mapCarouselSlot(this),
                                banners = banners.map(bannerMapper::mapBanner),
                                padding = paddings,
                            )

                        // Same composer as a standalone BannerGridSlot, but with grouping turned
                        // on.
                        Variant.GRID ->
                            BannerGridComposer(
                                item = norleRelSlotMapper.mapGridSlot(this),
                                banners = banners.map(bannerMapper::mapBanner),
                                groupBanners = true,
                                padding = paddings,
                            )

                        // Only the slot's title is mapped for the pager header. The banners are
                        // mapped as in the other variants.
                        Variant.PAGER_CAROUSEL ->
                            BannerVelsaVioComposer(
                                item = norleRelSlotMapper.mapNorleRelTitle(this),
                                banners = banners.map(bannerMapper::mapBanner),
                                padding = paddings,
                            )
                    }

                is DrasaViaSlot ->
                    DrasaViaSlotComposer(
                        item = drasaViaSlotMapper.mapDrasaVia(this),
                        brands = brands,
                        inView = inView,
                        padding = paddings,
                    )

                is SolraTroSlot ->
                    SolraTroSlotComposer(
                        item = solraTroSlotMapper.toSolraTro(this),
                        brands = brands,
                        inView = inView,
                        padding = paddings,
                    )

                is CategoryNavigationSlot ->
                    CategoryNavigationSlotComposer(
                        item = categoryNavigationSlotMapper.toCategoryNavigation(this),
                        categories = categories,
                    )

                is CountDownSlot -> {
                    // The click target is the countdown banner's event, not a slot-level event.
                    CountDownSlotComposer(
                        item = countdownSlotMapper.toCountDownSlot(this),
                        onClickEvent = banner.onClick,
                        padding = paddings,
                    )
                }

                is DividerSlot -> {
                    // The mapper's inset number is treated as density-independent pixels, so an
                    // inset of 16 becomes 16.dp of start indentation.
                    DividerSlotComposer(
                        startIndent = dividerSlotMapper.toDividerInset(this).dp,
                    )
                }

                is ErrorSlot ->
                    ErrorSlotComposer(
                        item =
                            StateLayoutData(
                                title = title,
                                description = subtitle,
                                tint = Colors.background,
                                style = ErrorViewStyle.Default,
                                actionButtonLabel = button?.text?.text,
                            ),
                        onClickEvent = button?.onClick,
                        inView = inView,
                    )

                is FooterSlot ->
                    FooterSlotComposer(
                        item = footerSlotMapper.toFooter(this),
                        onClickEvent = button.onClick,
                        packageInteractionEnabled = isInteractivePackageCollectorEnabled(),
                    )

                is HeroBannerSlot -> HeroBannerSlotComposer(heroBannerSlot = this)

                is LorsarioGridSlot -> {
                    // The mapped header and the slot's raw cards are passed separately, and the
                    // cards are not transformed here.
                    LorsarioGridSlotComposer(
                        item = lorsarioGridSlotMapper.map(this),
                        cards = cards,
                    )
                }

                is SearchBarSlot -> {
                    // The bar is enabled only for the PLACEHOLDER variant, and every other variant
                    // yields a disabled bar. The placeholder text is passed as the initial query,
                    // and the slot's click event is wired to text changes.
                    SearchBarSlotComposer(
                        enabled = variant == SearchBarSlot.Variant.PLACEHOLDER,
                        onTextChange = onClick,
                        query = placeholder.text,
                        leadingIcon = leftActionIcon,
                        onLeadingClick = onLeftActionClick,
                        trailingIcon = rightActionIcon,
                        onTrailingClick = onRightActionClick,
                        paddings = paddings,
                    )
                }

                is TextSnippetSlot ->
                    TextSnippetSlotComposer(
                        item = textSnippetMapper.mapTextSnippet(this),
                    )

                is SoftUpdateSlot -> UnknownSlotComposer.create(this)

                // Matched by equality rather than a type check, so UnknownSlot is a single
                // instance. Both it and a soft-update slot fall back to the generic unknown
                // composer.
                UnknownSlot -> {
                    @Suppress("ktlint:standard:no-else-in-when")
                    UnknownSlotComposer.create(this)
                }

                is AdvertisementSlot ->
                    AdvertisementSlotComposer(
                        advertisementInfo =
                            advertisementSlotMapper.toAdvertisementInfo(
                                slot = this,
                                event = this.inView,
                            ),
                        dsa = this.advertisementTemplate?.dsaButton?.let { DSAButtonMapper.toDsaButton(it) },
                        padding = paddings,
                        inView = this.inView,
                        onLoadEvent = this.advertisement.onLoad,
                        onClickEvent = this.advertisement.onClick,
                    )

                is AlertBannerSlot ->
                    AlertBannerSlotComposer(
                        alertBannerState = alertBannerSlotMapper.map(this),
                    )

                is SectionSlot ->
                    SectionSlotComposer(
                        sectionState = toSectionModel(slot = this),
                        onClick = this.onClick,
                        onActionClick = this.onClick,
                    )

                is JaldaVexSlot -> {
                    // toJaldaVex is an extension called on the slot itself through the with
                    // receiver.
                    JaldaVexSlotComposer(
                        item = toJaldaVex(),
                        inView = inView,
                    )
                }

                is VideoSlot -> {
                    // Video card content is built inline. The video's title, URL, thumbnail and
                    // autoplay come from the video component. The card title, description and link
                    // text are optional slot fields that become null when absent.
                    VideoSlotComposer(
                        content =
                            VideoCardContent(
                                videoUrl = videoComponent.url,
                                thumbnailUrl = videoComponent.thumbnail.url,
                                videoTitle = videoComponent.title,
                                cardTitle = this.title?.text,
                                cardDescription = this.description?.text,
                                autoPlay = videoComponent.autoPlay,
                                linkTitle = this.ctaLink?.text?.text,
                            ),
                        onPlay = videoComponent.onPlay,
                        onCtaClick = this.ctaLink?.onClick,
                        inView = this.inView,
                    )
                }

                is CatalogSlot -> {
                    // A catalog without a more button gets no click event.
                    CatalogSlotComposer(
                        item = catalogSlotMapper.toCatalogSlot(this),
                        products = products,
                        inView = inView,
                        onClickEvent = moreButton?.onClick,
                    )
                }

                is EditorialSlot -> EditorialSlotMapper(editorialSlot = this).build()

                is GiftCardCheckerSlot -> {
                    // The balance-check event is the gift card button's click event.
                    GiftCardCheckerSlotComposer(
                        item = giftCardCheckerSlotMapper.toGiftCardChecker(this),
                        onCheckBalanceEvent = button.onClick,
                    )
                }

                is ProductGroupSlot -> {
                    // A missing more button leaves onLoadMoreEvent null, and the products pass
                    // through unmapped.
                    ProductGroupSlotComposer(
                        item = productGroupSlotMapper.mapProductGroup(this),
                        products = products,
                        onLoadMoreEvent = moreButton?.onClick,
                        inView = inView,
                        padding = paddings,
                    )
                }
            }
        }

    /**
     * An absent maxLines becomes Int.MAX_VALUE, so a text with null maxLines has no practical line
     * limit, while maxLines 2 passes through as 2.
     */
    private fun toTextModel(text: Text) = Paragraph(text = text.text, maxLines = text.maxLines ?: Int.MAX_VALUE)

    /**
     * The section title is required text. The paragraph is mapped only when present and stays null
     * otherwise.
     */
    private fun toSectionModel(slot: SectionSlot) =
        SectionState(
            title = slot.title.text,
            paragraph = slot.paragraph?.let { toTextModel(it) },
        )

    /**
     * Maps every slot eagerly, in list order. associateBy keeps the last value for a repeated key,
     * so for slots with ids a, b, a the result has two entries and a points to the third slot's
     * composer, though all three are still mapped. An empty list yields an empty map.
     */
    fun mapSlotsById(slots: List<Slot>): Map<String, SlotComposer> = slots.associateBy({ it.id }, { toSlotModel(it) })
}
