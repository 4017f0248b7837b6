/*
 * Converts a Result<TopPage> into the widget's UiState: a failure becomes UiState.Error holding
 * the throwable, and a success becomes UiState.Success assembled from one private mapper per page
 * section. Products go through mapProduct and mapProductData, which hand pricing to PriceMapper
 * and select-deal data to SelectDealMapper and work out wishlist membership from the supplied
 * lists. Recently viewed items go through mapProductList, recommendations through
 * mapRecommendation, and the category header through buildHeaderItem. None of the callbacks passed
 * in is invoked here; each is stored inside click-action or analytics objects on the resulting
 * state. All text is resolved from Android string resources through the Context.
 */
package widget.mapping

import android.content.Context
import androidx.compose.ui.unit.sp
import app.analytics2.M2Analytics
import app.analytics2.M2Element
import app.clickaction.LordeDorClickAction
import app.clickaction.ListInfoClickAction
import app.clickaction.ProductCarouselClickAction
import app.clickaction.ProductClickAction
import app.clickaction.RecommendationClickAction
import app.clickaction.WishlistIconClickAction
import app.compose.tooling.ColorState
import app.compose.tooling.TextState
import app.compose.tooling.TextStyleState
import app.delivery.DeliveryInfo
import app.delivery.ScarcityLevel
import app.lordedor.LordeDorState
import app.listing.LordeDorItem
import app.listing.ProductItem
import app.listing.RecentlyViewedItem
import app.listing.RecommendationItem
import app.listing.UiState
import app.product.list.DismissItem
import app.product.pricing.DiscountType
import app.product.pricing.ProductLabels
import app.product2.ImageData
import app.product2.ProductCarouselData
import app.product2.ProductTileData
import app.recommendation2.RecommendationState
import app.theme.FontFamilies
import app.theme.Palette as Colors
import app.offer.DeliveryInformation
import app.offer.PageSection
import app.offer.PageSection.LordeDor
import app.offer.PageSection.Product2
import app.offer.PageSection.RecentlyViewed
import app.offer.PageSection.Recommendations
import app.offer.TopPage
import resources.StringRes
import wishlist.WishList

/**
 * Maps top page domain data to widget UI state.
 */
class WidgetMapper(
    private val context: Context,
    private val productPricingMapper: PriceMapper,
    private val selectDealMapper: SelectDealMapper
) {
    /**
     * Transforms the top page data into the widget's UI state.
     */
    fun toWidgetResult(
        showSelectDeal: Boolean,
        showExplicitImage: Boolean,
        result: Result<TopPage>,
        wishLists: List<WishList>,
        onProductClick: (String) -> Unit,
        onExplicitContentClick: (String) -> Unit,
        onListPriceInfoClick: (ListTrackingAction) -> Unit,
        onWishListIconClick: (WishTrackingAction) -> Unit,
        onRecommendationsClick: (Int, RecommendationState) -> Unit,
        onLordeDorClick: (LordeDorTrackingAction) -> Unit,
        onRender: (M2Element) -> Unit,
        onInView: (M2Element) -> Unit,
    ): UiState = result.fold(
        onSuccess = { topPage ->
            val recommendations = topPage.recommendations
                ?.let { mapRecommendation(it, showExplicitImage, onRecommendationsClick, onRender, onInView) }
            val title = getDealText(topPage.lordeDorItem)
            val products = topPage.products.map { product ->
                mapProduct(
                    product,
                    showSelectDeal,
                    wishLists,
                    onProductClick,
                    onExplicitContentClick,
                    onListPriceInfoClick,
                    onWishListIconClick,
                    onRender,
                    onInView
                )
            }
            val recommendation = topPage.recommendations
                ?.let { mapRecommendation(it, showExplicitImage, onRecommendationsClick, onRender, onInView) }
            val recentlyViewed = topPage.recentlyViewed?.let { ds ->
                mapProductList(ds, showSelectDeal, onProductClick)
            }
            val lordeDor = topPage.lordeDorItem
                ?.let { buildHeaderItem(it, onLordeDorClick) }
            val topListTrackingData = UiState.Success.Tracking(
                categoryName = topPage.lordeDorItem?.categoryName,
                topListPageUrl = topPage.lordeDorItem?.topListPageUrl,
                totalProducts = topPage.totalProducts,
                areRecommendationsPresent = recommendations?.recommendations?.isNotEmpty() ?: false,
            )
            UiState.Success(
                title = title,
                products = products,
                recommendations = recommendation,
                recentlyViewedItem = recentlyViewed,
                lordeDorItem = lordeDor,
                trackingData = topListTrackingData,
                topPageMetadata = M2Analytics(
                    m2Data = listOf(topPage.m2Container, topPage.m2Group),
                    onRender = onRender,
                    onInView = onInView,
                ),
            )
        },
        onFailure = { UiState.Error(it) }
    )

    /**
     * With a header section, the title uses the category-specific template filled with its
     * categoryName; without one, it falls back to the generic title.
     */
    private fun getDealText(lordeDor: PageSection.LordeDor?): String {
        return lordeDor?.let {
            context.getString(StringRes.top_list_title_with_category, it.categoryName)
        } ?: context.getString(StringRes.top_list_title)
    }

    /**
     * "%,d" inserts the default locale's grouping separators, so 12345 becomes "12,345" in an
     * English locale.
     */
    private fun formatCount(count: Int): String {
        return String.format("%,d", count)
    }

    /**
     * The when covers every ProductType without an else, so a new enum constant stops compilation
     * until it gets a string. Each branch picks only the resource id, and one getString call
     * resolves it.
     */
    private fun getProductTypeLabel(productType: PageSection.Product2.ProductType): String = context.getString(
        when (productType) {
            PageSection.Product2.ProductType.EBOOK -> StringRes.product_type_ebook
            PageSection.Product2.ProductType.DOWNLOAD -> StringRes.product_type_download
            PageSection.Product2.ProductType.GIFTCARD -> StringRes.product_type_giftcard
            PageSection.Product2.ProductType.AUDIOBOOK -> StringRes.product_type_audiobook
            PageSection.Product2.ProductType.SOFTWARE -> StringRes.product_type_software
            PageSection.Product2.ProductType.GAME -> StringRes.product_type_game
            PageSection.Product2.ProductType.DIGITAL -> StringRes.product_type_digital
            PageSection.Product2.ProductType.VINYL -> StringRes.product_type_vinyl
            PageSection.Product2.ProductType.SECONDHAND -> StringRes.product_type_secondhand
            PageSection.Product2.ProductType.DOWNLOADABLE -> StringRes.product_type_downloadable
        },
    )

    /**
     * Maps the domain scarcity level to the UI ScarcityLevel and pairs it with the matching
     * localized text; both levels are handled without an else.
     */
    private fun getAvailabilityStatus(
        availability: DeliveryInformation.ScarcityInfo
    ): DeliveryInfo =
        when (availability.level) {
            DeliveryInformation.ScarcityLevel.IN_STOCK -> DeliveryInfo(
                context.getString(StringRes.availability_in_stock),
                ScarcityLevel.IN_STOCK,
            )

            DeliveryInformation.ScarcityLevel.SCARCE -> DeliveryInfo(
                context.getString(StringRes.availability_scarce),
                ScarcityLevel.SCARCE,
            )
        }

    /**
     * Each label is null when bestOffer is null or the offer lacks that label. Discount labels are
     * always tagged DiscountType.DISCOUNT here.
     */
    private fun mapDiscounts(
        product: Product2,
    ): ProductLabels {
        val awardLabel = product.bestOffer?.awardLabel?.let {
            ProductLabels.AwardLabel(it.url)
        }
        val awarenessLabel = product.bestOffer?.awarenessLabel?.let {
            ProductLabels.AwarenessLabel(it.label)
        }

        val discountLabel = product.bestOffer?.discountLabel?.let {
            ProductLabels.DiscountLabel(it.label, type = DiscountType.DISCOUNT)
        }

        return ProductLabels(
            award = awardLabel,
            awareness = awarenessLabel,
            discount = discountLabel,
        )
    }

    /**
     * Wraps the row data for one product.
     */
    private fun mapProduct(
        product: Product2,
        showSelectDeal: Boolean,
        wishLists: List<WishList>,
        onProductClick: (String) -> Unit,
        onExplicitContentClick: (String) -> Unit,
        onListPriceInfoClick: (ListTrackingAction) -> Unit,
        onWishListIconClick: (WishTrackingAction) -> Unit,
        onRender: (M2Element) -> Unit,
        onInView: (M2Element) -> Unit,
    ): ProductItem =
        ProductItem(
            data = mapProductData(
                product,
                showSelectDeal,
                wishLists,
                onProductClick,
                onExplicitContentClick,
                onListPriceInfoClick,
                onWishListIconClick
            ),
            m2Analytics = product.m2Data?.let {
                // The analytics wrapper exists only when the product carries m2Data; otherwise the
                // item's m2Analytics is null.
                M2Analytics(
                    m2Data = it,
                    onRender = onRender,
                    onInView = onInView,
                )
            },
        )

    /**
     * Builds the DismissItem for one product row, combining its own fields with the pricing and
     * select-deal results of the injected mappers.
     */
    private fun mapProductData(
        product: Product2,
        showSelectDeal: Boolean,
        wishLists: List<WishList>,
        onProductClick: (String) -> Unit,
        onExplicitContentClick: (String) -> Unit,
        onListPriceInfoClick: (ListTrackingAction) -> Unit,
        onWishListIconClick: (WishTrackingAction) -> Unit,
    ): DismissItem {

        val productId = product.id
        // A missing title becomes an empty string rather than null.
        val title = product.title.orEmpty()
        // The specification parts are joined with " | ", so ["Paperback", "320 pages"] gives
        // "Paperback | 320 pages"; a null list yields an empty string.
        val subtitle = product.specificationSummary?.joinToString(" | ").orEmpty()
        val productImageUrl = product.imageUrl
        // The delivery duration fills the item's delivery field and is null when
        // deliveryInformation is missing.
        val contributorsState = product.deliveryInformation?.duration
        // The rollup label is present only when hasRollups is true.
        val hasRollups = when {
            product.hasRollups -> context.getString(StringRes.has_rollups)
            else -> null
        }
        val singleContributor = null
        val productType = product.type?.let {
            getProductTypeLabel(it)
        }
        // A null bestOffer yields PriceMapper's default UI pricing, so every row has a pricing
        // object.
        val pricing = productPricingMapper.buildPriceDisplay(showSelectDeal, product.bestOffer)
        val labels = mapDiscounts(product)
        val rating = product.rating
        val productAvailability = product.deliveryInformation?.scarcity?.let {
            getAvailabilityStatus(it)
        }
        // Built only when the offer has a select deal. showSelectDeal is forwarded, so
        // SelectDealMapper decides whether the discount is filled.
        val selectProduct = product.bestOffer?.selectDeal?.let {
            selectDealMapper.buildSelectDeal(showSelectDeal, product.isSelect, it)
        }
        val isExplicitContent = product.isExplicitContent
        val pushEvent = ProductClickAction(productId, onProductClick)
        val pushListPriceInfoAction = ListInfoClickAction(onListPriceInfoClick)
        val rank = product.rank
        val salesRank = null
        val inspectionBadgeBottomSheetState = null
        // The product counts as wishlisted if any list contains it; with an empty wishLists this
        // is false.
        val inWishList = wishLists.any { it.containsProduct(productId) }
        // The toggle reuses ProductClickAction, binding this productId to the wishlist callback
        // instead of the product-click callback.
        val wishListData = DismissItem.WishListSection.WishListToggle(
            isOn = inWishList,
            onToggle = ProductClickAction(productId, onWishListIconClick),
        )
        val dismissItem = DismissItem(
            id = productId,
            title = title,
            subtitle = subtitle,
            imageUrl = productImageUrl,
            delivery = contributorsState,
            rollupLabel = hasRollups,
            tagLabel = productType,
            wishListSection = wishListData,
            pricing = pricing,
            labels = labels,
            rating = rating,
            scarcityData = productAvailability,
            selectProduct = selectProduct,
            isExplicit = isExplicitContent,
            onClick = pushEvent,
            onActionClick = pushListPriceInfoAction,
            onExplicitContentClick = onExplicitContentClick,
            position = rank,
        )
        // Every callback is stored on the item, not called.
        return dismissItem
    }

    /**
     * Builds the category header. For a count of 1234 with isEarlyTerminated true, the action text
     * gets "1,234+" in an English locale, together with the category name.
     */
    private fun buildHeaderItem(
        lordeDor: LordeDor,
        onLordeDorClick: (LordeDorTrackingAction) -> Unit,
    ): LordeDorItem {
        val formattedCount = formatCount(lordeDor.totalProductsCount)
        val productsCount = when {
            lordeDor.isEarlyTerminated -> "$formattedCount+"
            else -> formattedCount
        }
        val title = context.getString(StringRes.exit_category_title)
        val subtitle = context.getString(StringRes.exit_category_subtitle)
        val action = context.getString(
            StringRes.exit_category_action,
            productsCount,
            lordeDor.categoryName,
        )
        // The last two positional arguments are passed as null, and listPageUrl is used for both
        // the state and its click action.
        val data = LordeDorState(
            title = title,
            subtitle = subtitle,
            url = lordeDor.listPageUrl,
            label = action,
            null,
            null,
        )
        return LordeDorItem(
            data = data,
            onClick = LordeDorClickAction(
                url = lordeDor.listPageUrl,
                onClick = onLordeDorClick
            ),
        )
    }

    /**
     * Builds the recently viewed carousel. Each tile is priced through buildPriceInfo, and a
     * missing title or image URL becomes an empty string.
     */
    private fun mapProductList(
        productList: RecentlyViewed,
        showSelectDeal: Boolean,
        onProductClick: (String) -> Unit,
    ): RecentlyViewedItem {
        val products = productList.items.map { p ->
            ProductTileData(
                id = p.id,
                title = TextState(text = p.title ?: ""),
                imageLink = ImageData(url = p.imageUrl ?: ""),
                pricing = productPricingMapper.buildPriceInfo(showSelectDeal, p.bestOffer)
            )
        }

        // Headline and subheadline share one style
        val style = TextStyleState(
            fontFamily = FontFamilies.default(),
            fontSize = 20.sp,
            color = ColorState(light = Colors.light, dark = Colors.dark),
        )
        val title = TextState(
            text = context.getString(StringRes.recently_viewed_title),
            style = style,
        )
        val subHeadline = TextState(
            text = context.getString(StringRes.recently_viewed_subtitle),
            style = style,
        )
        // The carousel action stays null; clicks go through the ProductCarouselClickAction below,
        // which gets the same products list.
        val carousel = ProductCarouselData(
            title = title,
            subtitle = subHeadline,
            action = null,
            products = products,
        )
        return RecentlyViewedItem(
            data = carousel,
            action = ProductCarouselClickAction(
                products = products,
                onClick = onProductClick
            ),
        )
    }

    /**
     * Maps each recommendation to a RecommendationState with a localized type subtitle, and wraps
     * the list with a click action and list-level analytics.
     */
    private fun mapRecommendation(
        list: Recommendations,
        showExplicitImage: Boolean,
        onRecommendationsClick: (Int, RecommendationState) -> Unit,
        onRender: (M2Element) -> Unit,
        onInView: (M2Element) -> Unit,
    ): RecommendationItem {
        // The type-to-subtitle when covers every ItemType without an else, so a new type must be
        // mapped here.
        val data = list.items.map { r ->
            val type = when (r.type) {
                PageSection.Recommendations.ItemType.CATEGORY -> context.getString(StringRes.recommendation_type_category)
                PageSection.Recommendations.ItemType.SEARCH -> context.getString(StringRes.recommendation_type_search)
                PageSection.Recommendations.ItemType.RETAIL_ACTION -> context.getString(StringRes.recommendation_type_retail_action)
                PageSection.Recommendations.ItemType.SERIES -> context.getString(StringRes.recommendation_type_series)
                PageSection.Recommendations.ItemType.BRAND -> context.getString(StringRes.recommendation_type_brand)
                PageSection.Recommendations.ItemType.CREATOR -> context.getString(StringRes.recommendation_type_creator)
            }
            // SEARCH names are wrapped in quotes, so shoes becomes "shoes" with the quote marks; a
            // null name gives an empty title for every type.
            val title = when (r.type) {
                PageSection.Recommendations.ItemType.SEARCH -> r.name?.let { "\"$it\"" }.orEmpty()
                else -> r.name.orEmpty()
            }
            // hideExplicitImage is the inverse of showExplicitImage. The title also serves as the
            // image content description, a missing url becomes an empty string, and type keeps the
            // raw enum name.
            RecommendationState(
                hideExplicitImage = !showExplicitImage,
                isExplicitContent = r.isExplicitContent,
                type = r.type.name,
                subtitle = type,
                title = title,
                url = r.url ?: "",
                imageUrl = r.imageUrl,
                imageContentDescription = title,
                m2Analytics = M2Analytics(
                    m2Data = r.m2Data,
                    onRender = onRender,
                    onInView = onInView,
                ),
            )
        }
        val recommendationList = data
        // The same list instance backs both the displayed items and the click action, so both see
        // the same items in the same order.
        val recommendations = RecommendationItem(
            recommendations = recommendationList,
            action = RecommendationClickAction(
                items = recommendationList,
                onClick = onRecommendationsClick,
            ),
            m2Analytics = M2Analytics(
                m2Data = list.m2Data,
                onRender = onRender,
                onInView = onInView,
            ),
        )

        return recommendations
    }
}
