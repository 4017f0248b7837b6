/*
 * Holds the carousel state, title and optional in-view callback for CarouselSection.
 */
package productcarousel

data class CarouselSectionState(
    val carouselState: CarouselState,
    val title: String,
    val onInView: (() -> Unit)?,
)
