package com.evsazo.shop.storefront.data.response

import stackheadermappers.toHeaderModel
import app.storefront3.TextSnippetComponent

/**
 * Text is copied as is; only the header is converted to a model.
 */
fun TextSnippetResponse.toTextSnippet() = TextSnippetComponent(
    header = data.header.toHeaderModel(),
    text = data.text
)
