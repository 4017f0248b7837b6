package app.analytics2

data class M2Analytics(
    val onRender: () -> Unit,
    val onInView: () -> Unit,
) {
    /**
     * Each callback gets its own ProductPageController over the same elements; this form wraps the
     * single element in a one-item list.
     */
    constructor(
        element: M2Element,
        onRenderCallback: (M2Element) -> Unit,
        onInViewCallback: (M2Element) -> Unit,
    ) : this(
        ProductPageController(listOf(element), onRenderCallback),
        ProductPageController(listOf(element), onInViewCallback)
    )
    constructor(
        elements: List<M2Element>,
        onRenderCallback: (M2Element) -> Unit,
        onInViewCallback: (M2Element) -> Unit,
    ) : this(
        ProductPageController(elements, onRenderCallback),
        ProductPageController(elements, onInViewCallback)
    )
}
