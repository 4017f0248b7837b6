/*
 * Exposes onPackageInsertClick as a (PdpDocument) -> Unit callback; invoke delegates to
 * invokeTarget, which forwards the document unchanged.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import documents.PdpDocument

internal class PackageInsertDownloadHandler(private val viewModel: ProductDetailViewModel) : Function1<PdpDocument, Unit> {
    fun invokeTarget(document: PdpDocument) {
        viewModel.onPackageInsertClick(document)
    }

    override fun invoke(document: PdpDocument) {
        invokeTarget(document)
    }
}
