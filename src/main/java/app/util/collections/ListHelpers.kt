package app.util.collections

/**
 * Returns the first element whose non-null items report valid items, else null.
 */
fun List<ViewObjectList>.firstWithValidItems(): ViewObjectList? {
    return this.find { element ->
        element.items?.hasValidItems() == true
    }
}
