/*
 * Carousel view state whose private id still takes part in data-class equality.
 */
package ui.state

import productcarousel.CarouselSectionState

data class CarouselSectionComponent(
    val carousel: CarouselSectionState,
    private val id: String
) : ViewState()
