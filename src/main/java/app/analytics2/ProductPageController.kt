package app.analytics2

/**
 * One measurement callback bound to its elements: invoking it reports each element, in order.
 */
internal class ProductPageController(
    private val elements: List<M2Element>,
    private val callback: (M2Element) -> Unit,
) : () -> Unit {
    override fun invoke() {
        elements.forEach(callback)
    }
}
