/*
 * Turns a product detail load result into the page state the screen renders. A failure becomes an
 * error state whose back button calls the view model's onNavigateBack. A success is mapped section
 * by section through the component mapper, in the order the section config lists them. The shown
 * state then gets a top bar, the position of the first regular bundle, and a flat list of the
 * videos found in the components.
 */
package com.evsazo.shop.pdp

import app.actions.ProductComponentMapper
import app.product.PdpSectionConfig
import app.product.ProductSection
import app.elmero.ElmeRoBlockState
import productpage.ProductDetailsStateMapper
import productdetail.ProductDetailError
import productdetail.ProductDetails
import results.DataResult
import ui.state.BundleState
import ui.state.VideoState
import ui.state.ViewState

class ProductDetailStateMapper(
    private val remoteConfigParser: PdpSectionConfig,
    private val pdpComponentMapper: ProductComponentMapper,
) : ProductDetailsStateMapper {

    /**
     * This is a getter, so the config is read again on every access rather than cached.
     */
    private val enabledFeatures: List<ProductSection>
        get() = remoteConfigParser.sections

    override fun map(
        viewModel: ProductDetailViewModel,
        possibleProductDetails: DataResult<ProductDetails>,
    ): PageState {
        return when (possibleProductDetails) {
            is DataResult.Failure -> toErrorState(possibleProductDetails.error, viewModel::onNavigateBack)
            is DataResult.Success -> buildProductState(possibleProductDetails.data, viewModel)
        }
    }

    private fun toErrorState(error: ProductDetailError, onBackClick: () -> Unit): PageState.ErrorState {
        // As an expression this `when` has no else branch, so a new error case needs a branch
        // here. NotAcceptableError is shown to the user as NotFound.
        val type = when (error) {
            ProductDetailError.GenericError -> PageState.ErrorState.ErrorType.Generic
            ProductDetailError.NotAcceptableError -> PageState.ErrorState.ErrorType.NotFound
        }
        return PageState.ErrorState(
            topBar = PageState.TopBarState(onBackClick),
            type = type,
        )
    }

    private fun buildProductState(
        productDetails: ProductDetails,
        viewModel: ProductDetailViewModel,
    ): PageState.ShownState {
        // Sections the mapper returns null for are dropped, so components can be shorter than
        // enabledFeatures while keeping config order.
        val components = enabledFeatures.mapNotNull { feature ->
            pdpComponentMapper.map(
                componentType = feature,
                productDetails = productDetails,
                viewModel = viewModel,
                reload = false,
            )
        }
        // Both ids are null when the action bar or its m2 block is absent.
        val hookId = productDetails.actionBar?.m2?.id
        val wishListHookId = productDetails.actionBar?.m2?.addToWishlistHookId
        return PageState.ShownState(
            topBar = PageState.TopBarState(
                onBackClick = viewModel::onNavigateBack,
                m2Id = hookId,
                productId = productDetails.titleBlock.id,
                addToWishListHookId = wishListHookId,
                onShareClick = productDetails.actionBar?.socialUrl?.let {
                    // Built only when a social URL exists; otherwise onShareClick stays null.
                    OnShareProductClickAction(
                        shareUrl = it,
                        onShareClick = viewModel::onSocialShareClick,
                    )
                },
            ),
            m2Id = productDetails.m2Id,
            productId = productDetails.titleBlock.id,
            wouldRecentlyViewedHaveBeenVisible = productDetails.isRecentlyViewedVisible(),
            components = components,
            elmeRoBlockState = findFirstBanner(components),
            zendaVanStates = components.filterIsInstance<VideoState>().flatMap { videoState ->
                when (videoState) {
                    is VideoState.CarouselVideoState -> videoState.videos
                    is VideoState.SingleVideoState -> listOf(videoState.video)
                }
            },
        )
    }

    private fun findFirstBanner(components: List<ViewState>): ElmeRoBlockState? {
        // The index is the position within components, e.g. [video, regular bundle, regular
        // bundle] yields index 1.
        return components.withIndex().find { it.value is BundleState.Regular }
            ?.let { ElmeRoBlockState(it.index, it.value as BundleState.Regular) }
    }

    /**
     * Requires at least one recently viewed product and the section to be enabled; a null list
     * counts as empty.
     */
    fun ProductDetails.isRecentlyViewedVisible() =
        recentlyViewed?.products?.isNotEmpty() == true
            && ProductSection.RECENTLY_VIEWED in enabledFeatures

    /**
     * Binds the URL to the callback, so the UI can invoke it as a plain () -> Unit and
     * onShareClick still receives the URL.
     */
    data class OnShareProductClickAction(
        private val shareUrl: String,
        private val onShareClick: (String) -> Unit,
    ) : () -> Unit {
        fun share() {
            onShareClick(shareUrl)
        }

        override fun invoke() {
            share()
        }
    }
}
