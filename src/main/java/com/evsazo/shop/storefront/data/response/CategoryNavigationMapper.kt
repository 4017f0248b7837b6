/*
 * Builds a CategoryNavigationComponent from the response header and links; a null link stays a
 * null entry, so the list keeps its length.
 */
package com.evsazo.shop.storefront.data.response

import stackheadermappers.toHeaderModel
import storefrontcomponents.toLink
import app.storefront3.CategoryNavigationComponent

fun CategoryNavigationResponse.toCategoryNavigation() = CategoryNavigationComponent(
    header = data.header.toHeaderModel(),
    links = data.links.map { it?.toLink() },
)
