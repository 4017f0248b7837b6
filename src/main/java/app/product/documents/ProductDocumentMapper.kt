/*
 * Maps each manual to a PdpDocument, turning null fields into empty strings; null manuals give
 * null, not an empty list.
 */
package app.product.documents

import com.evsazo.shop.product.detail.data.media.MediaResponse

fun MediaResponse.toDocuments(): List<PdpDocument>? = manuals
    ?.map { manual ->
        PdpDocument(
            label = manual.label.orEmpty(),
            type = manual.type.orEmpty(),
            url = manual.url.orEmpty()
        )
    }
