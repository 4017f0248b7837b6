/*
 * Calls LookService and maps its responses into the app's look models. fetchSummaries passes the
 * page number and page size through unchanged, and keeps the response's totalCount beside the
 * mapped items. getLook forwards the optional M2 page request as headers and maps the result under
 * the requested id. Private extension mappers do the per-type conversions, matching orientation
 * strings without regard to case and turning unknown ones into null.
 */
package app.interactor

import app.look.LookSummariesData
import app.look.LookSummaryAssetData
import app.look.LookSummaryData
import app.look.LookSummaryImageData
import com.evsazo.shop.analytics.m2.network.request.M2PageRequest
import com.evsazo.shop.shopdelook.details.data.response.LookImageResponse
import com.evsazo.shop.shopdelook.details.data.response.VeldeNorResponse
import com.evsazo.shop.shopdelook.summary.data.response.LookSummaryResponse
import look.LookCreative
import look.LookDetails
import look.LookImage
import look.LookLayout
import look.LookPrice
import look.LookProduct

/**
 * Loads the looks: a category's summaries page by page (the API counts pages, not items) and one
 * look's details.
 */
class LookInteractor(private val service: LookService) {

    suspend fun fetchSummaries(sdlId: String?, pageSize: Int, requestPage: Int): LookSummariesData {
        // A null sdlId stays null, so Retrofit leaves the category query out.
        val response = service.getSummaries(sdlId = sdlId, page = requestPage, pageSize = pageSize)
        // A missing looks list gives an empty items list, and totalCount comes from the response
        // rather than from the size of this page.
        return LookSummariesData(
            totalCount = response.totalCount,
            items = response.looks.orEmpty().map { it.toData() },
        )
    }

    suspend fun getLook(lookId: String, pageRequest: M2PageRequest?): LookDetails {
        // When pageRequest is null, all three header values are null, so none of these headers is
        // sent.
        val response = service.getLook(
            lookId = lookId,
            m2ClientData = pageRequest?.clientData,
            referrerResource = pageRequest?.referrerResource,
            referrer = pageRequest?.referrer,
        )
        // The lookId argument, not a field of the response, becomes the details' id.
        return response.toDetails(lookId)
    }

    /**
     * Assets whose mimeType starts with "video" become VIDEO and all others IMAGE, while a missing
     * image gives a null image.
     */
    private fun LookSummaryResponse.toData() = LookSummaryData(
        id = id,
        title = title,
        image = image?.let { LookSummaryImageData(it.url, it.orientation.toImageOrientation()) },
        assets = assets.map { asset ->
            LookSummaryAssetData(
                id = asset.id,
                url = asset.url,
                // Anything that is not a video (image/jpeg, image/webp, ...) is shown as an image.
                type = if (asset.mimeType.startsWith("video")) LookSummaryAssetData.AssetType.VIDEO else LookSummaryAssetData.AssetType.IMAGE,
            )
        },
    )

    /**
     * The value is uppercased first, so "portrait" and "Portrait" both match, and null or any
     * other value gives null.
     */
    private fun String?.toImageOrientation() = when (this?.uppercase()) {
        "PORTRAIT" -> LookSummaryImageData.ImageOrientation.PORTRAIT
        "LANDSCAPE" -> LookSummaryImageData.ImageOrientation.LANDSCAPE
        else -> null
    }

    /**
     * The author is null without a creative. A product's price is null without a priceComponent,
     * and its original price and note are null without a priceLabel.
     */
    private fun VeldeNorResponse.toDetails(lookId: String) = LookDetails(
        lookId = lookId,
        title = title,
        image = image.toImage(),
        layout = LookLayout(
            orientation = when (image.orientation?.uppercase()) {
                "LANDSCAPE" -> LookLayout.Orientation.LANDSCAPE
                "PORTRAIT" -> LookLayout.Orientation.PORTRAIT
                else -> null
            }
        ),
        author = creative?.let { LookCreative(name = it.name, image = it.image.toImage()) },
        products = products.map { product ->
            LookProduct(
                id = product.id,
                title = product.title,
                imageUrl = product.imageUrl,
                price = product.priceComponent?.let { component ->
                    LookPrice(
                        value = LookPrice.Value(current = component.price, original = component.priceLabel?.price),
                        note = component.priceLabel?.label,
                    )
                },
            )
        },
    )

    /**
     * Only the url is carried over.
     */
    private fun LookImageResponse.toImage() = LookImage(url = url)
}
