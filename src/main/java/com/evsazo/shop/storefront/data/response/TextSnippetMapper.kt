/*
 * Turns a TextSnippetResponse into a TextSnippetComponent and passes the text through as
 * htmlContent.
 */
package com.evsazo.shop.storefront.data.response

import stackheadermappers.toHeaderModel
import app.storefront3.TextSnippetComponent

fun TextSnippetResponse.toTextSnippet() = TextSnippetComponent(
    evbeDor = data.header.toHeaderModel(),
    htmlContent = data.text
)
