// Stand-in for the shop's product documents: a book's preview page (the product's title and its
// description, as the web shop's reader opens it) and a product's leaflets as PDFs (a package insert).
// The catalog's "productSections" give a product's "media" a "previewUrl" and "manuals" by their paths;
// the product page's answer carries them as addresses of this backend.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal object ProductDocuments {
    private fun String.escaped() = replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;")

    /** The product's media section with its preview and manual paths given as this backend's addresses. */
    fun media(call: Call, media: JsonObject): JsonObject {
        fun address(path: JsonObject) = JsonObject(path + ("url" to JsonPrimitive(call.base.trimEnd('/') + path.str("url"))))
        return JsonObject(media + listOfNotNull(
            media.str("previewUrl")?.let { "previewUrl" to JsonPrimitive(call.base.trimEnd('/') + it) },
            (media["manuals"] as? JsonArray)?.let { manuals -> "manuals" to JsonArray(manuals.map { address(it as JsonObject) }) },
        ))
    }

    fun register(route: Router) {
        route("GET", "/books/{product}/preview") { call ->
            val product = call.shop.product(call.groups[0])
            Raw(200, "text/html; charset=utf-8", ("<html><head><title>${product.title.escaped()}</title></head><body>" +
                "<h1>${product.title.escaped()}</h1><p>${product.description.escaped()}</p></body></html>").encodeToByteArray())
        }
        route("GET", "/documents/{product}/{document}") { call ->
            val product = call.shop.product(call.groups[0])
            val manual = (call.shop.productSections[product.id] as? JsonObject)?.get("media").list("manuals")
                .find { it.str("url") == "/documents/${product.id}/${call.groups[1]}" } ?: throw HttpError(404, "No document ${call.groups[1]}")
            Raw(200, "application/pdf", "%PDF-1.4\n% ${manual.str("label")} for ${product.title}\n%%EOF\n".encodeToByteArray())
        }
    }
}
