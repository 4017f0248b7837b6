/*
 * Maps an EditorialResponse's data field by field onto an EditorialComponent, converting the
 * header, the image position and the optional links.
 */
package com.evsazo.shop.storefront.data.response

import stackheadermappers.toHeaderModel
import storefrontcomponents.toLink
import app.storefront3.EditorialComponent

fun EditorialResponse.toEditorial() = EditorialComponent(
    evbeDor = data.header.toHeaderModel(),
    imageUrl = data.imageUrl,
    imagePosition = EditorialComponent.ImagePosition.valueOf(data.imagePosition),
    text = data.text,
    backgroundColor = data.backgroundColor,
    primaryLink = data.primaryLink?.toLink(),
    secondaryLink = data.secondaryLink?.toLink(),
)
