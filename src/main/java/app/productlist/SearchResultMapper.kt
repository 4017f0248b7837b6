/*
 * Turns a decoded SearchResponse into a ProductList domain model. The public map call fans out
 * over the response. The applied context, sort options, category tree and filters come from the
 * applied-context and filter blocks. Page counts are derived from the page metadata. Each search
 * item is dispatched by its response subtype to a private converter or to one of the injected
 * mappers. Items that convert to null, such as unknown kinds or consideration ads with their flag
 * off, are dropped rather than failing the whole result.
 */
package app.productlist

import app.brand.banner.QualeZa
import app.exit.LordeDor
import app.velrovo.VelroVo
import app.search.AppliedContext
import app.search.AppliedContextListId
import app.search.BannerItem
import app.search.ProductList
import app.search.ProductListMetadata
import app.search.correction.SearchReport
import app.search.correction.CyleLio
import app.search.items.SearchItemBase
import app.search.items.UnknownSearchItem
import telderen.SmartFilter
import app.telderen.TeldeRen
import app.sorting.SortSelection
import app.category.CategoryNode
import app.category.CategoryTree
import recommendation.model.Recommendation
import recommendation.model.Recommendations
import app.advertisement.AdvertisementBanner
import advertising.mapper.toAdvertisementModel
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.productlist.data.response.AdBannerResponse
import com.evsazo.shop.productlist.data.response.AppliedContextResponse
import com.evsazo.shop.productlist.data.response.QualeZaResponse
import com.evsazo.shop.productlist.data.response.CategoryFiltersResponse
import com.evsazo.shop.productlist.data.response.CategoryResponse
import com.evsazo.shop.productlist.data.response.ConsiderationAdResponse
import com.evsazo.shop.productlist.data.response.LordeDorResponse
import com.evsazo.shop.productlist.data.response.FeedbackResponse
import com.evsazo.shop.productlist.data.response.VelroVoResponse
import com.evsazo.shop.productlist.data.response.ListContextResponse
import com.evsazo.shop.productlist.data.response.PageMetadataResponse
import com.evsazo.shop.productlist.data.response.QuickFilterResponse
import com.evsazo.shop.productlist.data.response.RecommendationResponse
import com.evsazo.shop.productlist.data.response.SearchProductResponse
import com.evsazo.shop.productlist.data.response.SearchReportResponse
import com.evsazo.shop.productlist.data.response.SearchResponse
import com.evsazo.shop.productlist.data.response.SpellCorrectedResponse
import kotlin.math.ceil

/**
 * Apart from the injected mappers and flags the class keeps no state; featureFlags is checked once
 * for every consideration-ad item it meets.
 */
class SearchResultMapper(
    private val searchProductResponseMapper: SearchProductMapper,
    private val filterResponseMapper: FilterMapper,
    private val sortingInfoResponseMapper: SortingExplainerMapper,
    private val searchConsiderationAdMapper: ConsiderationMapper,
    private val featureFlags: FeatureFlags,
) {
    /**
     * A missing filter block gives empty sort options and filters but null sorting info and
     * category filters; inLists is passed on unchanged for every product item.
     */
    fun map(response: SearchResponse, inLists: Boolean): ProductList =
        ProductList(
            appliedContext = response.appliedContext?.let(::mapAppliedContext),
            sortOptions = response.filterBlock?.sorting.orEmpty().map { sorting ->
                SortSelection(sorting.id, sorting.title, sorting.subtitle, sorting.applied)
            },
            sortingInfoText = response.filterBlock?.sortingInfoText?.let { sortingInfoResponseMapper.buildSortingExplainers(it) },
            categoryFilters = response.filterBlock?.categories?.mapCategoryFilters(),
            filters = response.filterBlock?.filters.orEmpty().mapNotNull { filterResponseMapper.toFilter(it) },
            metadata = mapPageMetadata(response.pageMetadata),
            tracking = response.adobeTracking,
            items = response.items.mapNotNull { it.mapItem(inLists) },
            m2Id = response.m2?.id,
        )

    /**
     * Returning null here makes map's mapNotNull drop the item; recommendation lists and ad
     * banners are wrapped in their container types after their contents are converted.
     */
    private fun SearchItemBase.mapItem(inLists: Boolean): BannerItem? =
        when (this) {
            is SearchProductResponse -> searchProductResponseMapper.map(this, inLists)
            is QuickFilterResponse -> this.data.mapQuickFilters()
            is RecommendationResponse -> this.data.recommendations.map { it.mapRecommendation() }
                .let(::Recommendations)

            is VelroVoResponse -> this.data.mapVelroVo()
            is FeedbackResponse -> this.data.mapFeedback()
            is AdBannerResponse -> this.data.toAdvertisementModel()
                .let(::AdvertisementBanner)

            is LordeDorResponse -> this.data.mapLordeDor()
            is QualeZaResponse -> this.data.mapQualeZa()
            is ConsiderationAdResponse ->
                if (featureFlags.isEnabled(Feature.CONSIDERATION_DISPLAY_AD)) {
                    // Consideration ads are converted only while CONSIDERATION_DISPLAY_AD is
                    // enabled; otherwise they vanish from the item list.
                    searchConsiderationAdMapper.map(this)
                } else {
                    null
                }
            is UnknownSearchItem -> null
            else -> null
        }

    /**
     * Sort falls back to an empty string when no sorting is applied, narrowed records only whether
     * a narrowed value was present, and filters or restrictions the filter mapper rejects are
     * dropped.
     */
    private fun mapAppliedContext(appliedContext: AppliedContextResponse): AppliedContext =
        with(appliedContext) {
            AppliedContext(
                query = query,
                category = category?.mapCategory(),
                sort = sorting?.id.orEmpty(),
                filters = filters.mapNotNull { filterResponseMapper.toFilter(it) },
                restrictions = restrictions.mapNotNull { filterResponseMapper.toFilter(it) },
                list = list?.mapListContext(),
                narrowed = narrowed != null,
                cyleLio = spellCorrected?.mapSpellCorrected(),
                searchReport = searchReport?.matchText,
                redirectUrl = redirectUrl,
                brand = brand,
            )
        }

    /**
     * Arguments are positional, so their order here has to follow the AppliedContextListId
     * constructor.
     */
    private fun ListContextResponse.mapListContext(): AppliedContextListId =
        AppliedContextListId(flexListId, retailActionId, title)

    /**
     * Flattens the nested brand and the light/dark colour pairs into separate flat fields.
     */
    private fun QualeZaResponse.Data.mapQualeZa(): QualeZa =
        QualeZa(
            brandName = brand.title,
            logoUrl = brand.logoUrl,
            title = title,
            titleColorLight = titleColor.light,
            titleColorDark = titleColor.dark,
            subtitle = subtitle,
            subtitleColorLight = subtitleColor.light,
            subtitleColorDark = subtitleColor.dark,
            backgroundColorLight = backgroundColor.light,
            backgroundColorDark = backgroundColor.dark,
            imageUrl = imageUrl,
            linkUrl = linkUrl,
            m2 = m2,
        )

    /**
     * A category without a name maps to null whatever its id, which lets callers filter it out.
     */
    private fun CategoryResponse.mapCategory(): CategoryNode? {
        if (name == null) return null
        return CategoryNode(id, name)
    }

    private fun CategoryFiltersResponse.mapCategoryFilters(): CategoryTree? {
        // Without a named applied category no tree is built; unnamed parents and children are
        // skipped, so three parents with one unnamed give two.
        val appliedCategory = applied?.mapCategory() ?: return null
        return CategoryTree(
            parents = parents.mapNotNull { it.mapCategory() },
            applied = appliedCategory,
            children = children.mapNotNull { it.mapCategory() },
        )
    }

    private fun LordeDorResponse.Data.mapLordeDor(): LordeDor =
        LordeDor(
            title = title,
            subtitle = subtitle,
            url = url,
            label = label,
            m2Id = m2?.id,
        )

    /**
     * A spell correction takes precedence over a search report; with neither present the feedback
     * item becomes null and is dropped.
     */
    private fun FeedbackResponse.Data.mapFeedback(): BannerItem? =
        spellCorrected?.mapSpellCorrected() ?: searchReport?.mapSearchReport()

    /**
     * promoParameter is exposed as promoCode; both m2 fields are null when the response has no m2
     * block.
     */
    private fun VelroVoResponse.Data.mapVelroVo(): VelroVo =
        VelroVo(
            title = title,
            subtitle = subtitle,
            disclaimer = disclaimer,
            imageUrl = imageUrl,
            promoCode = promoParameter,
            url = url,
            m2Id = m2?.id,
            m2HookId = m2?.velroVoHookId,
        )

    private fun mapPageMetadata(pageMetadata: PageMetadataResponse?): ProductListMetadata {
        // Use totalElements & limit to determine the number of pages
        val total = pageMetadata?.totalElements ?: 0
        // A null limit defaults to 1 so the division has a divisor; with no metadata at all this
        // yields 0 items on 0 pages.
        val limit = pageMetadata?.limit ?: 1
        // Rounds up so a partial last page counts, e.g. 95 items at 20 per page is 4.75, giving 5
        // pages.
        val totalPages: Int = ceil(total / limit.toDouble()).toInt()

        // currentPage falls back to 0 when the response gives no page.
        return ProductListMetadata(
            productCountDescription = pageMetadata?.productCountDescription,
            pageUrl = pageMetadata?.url,
            totalCount = total,
            totalPages = totalPages,
            currentPage = pageMetadata?.page ?: 0,
        )
    }

    /**
     * Only the match text is carried over.
     */
    private fun SearchReportResponse.mapSearchReport(): SearchReport =
        SearchReport(matchText = matchText)

    /**
     * The hook id is taken from objectTileHookId here, while quick filters read
     * categoryLinkHookId.
     */
    private fun RecommendationResponse.Recommendation.mapRecommendation(): Recommendation =
        Recommendation(
            type = type,
            title = title,
            subtitle = subtitle,
            imageUrl = imageUrl,
            url = url,
            isExplicitContent = explicitContent,
            m2Id = m2?.id,
            m2HookId = m2?.objectTileHookId,
        )

    /**
     * Each quick filter becomes a SmartFilter under the block header, keeping the response's order
     * and count.
     */
    private fun QuickFilterResponse.Data.mapQuickFilters() =
        TeldeRen(
            title = header,
            filters = filters.map { quickFilter ->
                SmartFilter(
                    title = quickFilter.title,
                    subtitle = quickFilter.subtitle,
                    url = quickFilter.url,
                    m2Id = quickFilter.m2?.id,
                    m2HookId = quickFilter.m2?.categoryLinkHookId,
                )
            },
        )

    /**
     * Shared by the applied context and feedback items; corrected and original become
     * correctedQuery and originalQuery.
     */
    private fun SpellCorrectedResponse.mapSpellCorrected(): CyleLio =
        CyleLio(
            correctedQuery = corrected,
            originalQuery = original,
            correctedDescription = correctedDescription,
            originalDescription = originalDescription,
        )
}
