/*
 * Defines the TEXT_SNIPPET storefront component, whose payload is a nested Data holding a header
 * and text that toTextSnippet maps.
 */
package com.evsazo.shop.storefront.data.response

import com.evsazo.shop.cms.evbedor.data.EvbeDorResponse
import com.evsazo.shop.storefront.data.StorefrontComponentType
import app.storefront2.StorefrontComponent

class TextSnippetResponse(val data: Data) :
    StorefrontComponent(StorefrontComponentType.TEXT_SNIPPET) {
    data class Data(
        val header: EvbeDorResponse,
        val text: String,
    )
}
