package app.mediacomponent

import app.product.documents.ProductDocument

data class PackageInsertClickAction(
    private val packageInsert: ProductDocument,
    private val onClick: (ProductDocument) -> Unit
) : () -> Unit {

    override fun invoke() = click()

    /**
     * Binds the document, so the callback runs without arguments.
     */
    fun click() = onClick(packageInsert)
}
