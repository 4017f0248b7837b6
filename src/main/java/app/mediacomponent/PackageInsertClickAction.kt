/*
 * Binds a package insert document to a callback, so invoking the action calls onClick with that
 * document.
 */
package app.mediacomponent

import app.product.documents.PdpDocument

data class PackageInsertClickAction(
    private val packageInsert: PdpDocument,
    private val onClick: (PdpDocument) -> Unit
) : () -> Unit {

    override fun invoke() = click()

    fun click() = onClick(packageInsert)
}
