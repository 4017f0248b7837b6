/*
 * Turns an optional compare section model into a view state chosen by item count: no items gives
 * only a view-measurement component when the model has a measurement, two or three give a full
 * CompareState, and one or more than three log an error and give null. The helpers copy model
 * fields into CompareSectionState and CompareItemState, binding callbacks to their data through
 * ClickAction and ViewAction.
 */
package app.pdp.compare

import app.analytics.adobe.AdobeAnalyticsAction
import logging.Logger
import app.compare.CompareItem as CompareItemModel
import app.compare.CompareSection as CompareSectionModel
import ui.state.CompareState as CompareSectionViewState
import ui.state.ViewMeasurementComponent
import ui.state.ViewState

class CompareSectionMapper {
    private fun toProductCard(
        productCard: CompareItemModel.ProductCard,
        onClick: ((CompareItemModel.ProductCard) -> Unit)?,
        onLinkClick: (String) -> Unit,
    ) = productCard.run {
        CompareItemState.ProductCardState(
            imageUrl = imageUrl,
            m2AddToWishListHookId = m2AddToWishListHookId,
            m2Id = m2Id,
            onClick = onClick?.let { ClickAction(it, this) },
            onLinkClick = onLinkClick,
            price = price,
            productId = productId,
            specifications = specifications.filterIsInstance<String>(),
            title = title,
        )
    }

    private fun toCompareItem(
        item: CompareItemModel,
        onClick: ((CompareItemModel.ProductCard) -> Unit)?,
        onLinkClick: (String) -> Unit,
    ) = CompareItemState(
        productCard = toProductCard(item.productCard, onClick, onLinkClick),
        tag = item.tag,
    )

    private fun toSectionState(
        section: CompareSectionModel,
        onClick: (CompareItemModel.ProductCard) -> Unit,
        onLinkClick: (String) -> Unit,
        onView: (AdobeAnalyticsAction) -> Unit,
    ) = CompareSectionState(
        title = section.title,
        items = section.items.mapIndexed { i, it -> toCompareItem(it, if (i> 0) onClick else null, onLinkClick) },
        onView = section.viewMeasurement?.let { ViewAction(onView, it) },
    )

    fun map(
        section: CompareSectionModel?,
        onClick: (CompareItemModel.ProductCard) -> Unit,
        onLinkClick: (String) -> Unit,
        onView: (AdobeAnalyticsAction) -> Unit,
    ): ViewState? {
        // A null section maps straight to null.
        return section?.let {
            when (it.items.size) {
                0 -> {
                    // Apply view measurement only when section data is not available
                    section.viewMeasurement?.let {
                        ViewMeasurementComponent(ViewAction(onView, it))
                    }
                }
                1 -> {
                    Logger.error(IllegalStateException("Product compare component have at least 2 items"))
                    null
                }
                2, 3 -> CompareSectionViewState(toSectionState(it, onClick, onLinkClick, onView))
                else -> {
                    Logger.error(IllegalStateException("Product compare component should have less than 4 items"))
                    null
                }
            }
        }
    }

    /**
     * As data classes, two actions are equal when both the function and the bound payload are
     * equal.
     */
    data class ClickAction(val onClick: (CompareItemModel.ProductCard) -> Unit, val productCard: CompareItemModel.ProductCard) : () -> Unit {
        override fun invoke() = onClick(productCard)
    }

    data class ViewAction(val onView: (AdobeAnalyticsAction) -> Unit, val measurement: AdobeAnalyticsAction) : () -> Unit {
        override fun invoke() = onView(measurement)
    }
}
