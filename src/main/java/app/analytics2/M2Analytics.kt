/*
 * Holds two no-argument callbacks, one for render and one for coming into view; the secondary
 * constructors wrap a single element or a list, together with each element callback, in a
 * ProductPageController.
 */
package app.analytics2

data class M2Analytics(
    val onRender: () -> Unit,
    val onInView: () -> Unit,
) {
    constructor(
        m2Data: M2Element,
        onRender: (M2Element) -> Unit,
        onInView: (M2Element) -> Unit,
    ) : this(
        ProductPageController(listOf(m2Data), onRender),
        ProductPageController(listOf(m2Data), onInView)
    )
    constructor(
        m2Data: List<M2Element>,
        onRender: (M2Element) -> Unit,
        onInView: (M2Element) -> Unit,
    ) : this(
        ProductPageController(m2Data, onRender),
        ProductPageController(m2Data, onInView)
    )
}
