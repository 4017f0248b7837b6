/*
 * Pairs a carousel action's label with the handler run on click.
 */
package productcarousel

data class ProductCarouselAction(val label: String, val onClick: () -> Unit)
