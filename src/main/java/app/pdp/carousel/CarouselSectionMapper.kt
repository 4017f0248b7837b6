/*
 * Turns a feed carousel section into a UI carousel section component. Each item goes through
 * ProductCarouselItemMapper, which wires its callbacks to the given view model. The title and
 * optional in-view callback pass through unchanged, and the origin's name tags the component.
 */
package app.pdp.carousel

import app.navigation6.ProductOrigin as Origin
import com.evsazo.shop.pdp.ProductDetailViewModel
import app.feed.section.CarouselSection
import app.feed.section.CarouselSectionData
import productcarousel.CarouselSectionState
import productcarousel.CarouselState
import ui.state.CarouselSectionComponent

class CarouselSectionMapper(
    private val itemMapper: ProductCarouselItemMapper
) {
    /**
     * Item order is kept as given, and an empty item list yields an empty CarouselState rather
     * than dropping the section.
     */
    private fun mapItems(
        carouselSectionData: CarouselSectionData,
        origin: Origin,
        viewModel: ProductDetailViewModel) = CarouselState(carouselSectionData.items.map { item ->
        itemMapper.map(item, origin, viewModel)
    })

    fun map(
        carouselSection: CarouselSection,
        onInView: (() -> Unit)?,
        origin: Origin,
        viewModel: ProductDetailViewModel
    ) = CarouselSectionComponent(
        CarouselSectionState(
            mapItems(carouselSection.carousel, origin, viewModel),
            carouselSection.title,
            onInView
        ),
        origin.name
    )
}
