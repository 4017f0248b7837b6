/*
 * Pairs each storefront component type with the class that models it, held in the response
 * property as a Class token bounded by StorefrontComponent. Each response class is distinct, so
 * every class maps back to exactly one entry.
 */
package com.evsazo.shop.storefront.data

import com.evsazo.shop.storefront.data.response.CategoryNavigationResponse
import com.evsazo.shop.storefront.data.response.EditorialResponse
import com.evsazo.shop.storefront.data.response.LorsarioResponse
import com.evsazo.shop.storefront.data.response.StorefrontBralaRelResponse
import com.evsazo.shop.storefront.data.response.StorefrontPartyResponse
import com.evsazo.shop.storefront.data.response.StorefrontProductCarouselResponse
import com.evsazo.shop.storefront.data.response.StorefrontMivaNoResponse
import com.evsazo.shop.storefront.data.response.StorefrontVideoCardResponse
import com.evsazo.shop.storefront.data.response.TextSnippetResponse
import app.storefront2.StorefrontComponent
import app.storefront2.UnknownComponent

/**
 * The lookup of which component types are available
 **/
enum class StorefrontComponentType(val response: Class<out StorefrontComponent>) {
    /**
     * Declaration order sets each ordinal and the order of values(), so reordering entries changes
     * both.
     */
    LORSARIO_CARDS(response = LorsarioResponse::class.java),
    CATEGORY_NAVIGATION(response = CategoryNavigationResponse::class.java),
    TEXT_SNIPPET(response = TextSnippetResponse::class.java),
    /**
     * The entry name and its class name differ, so find this mapping by entry rather than by class
     * name.
     */
    THEME_CARDS(response = StorefrontMivaNoResponse::class.java),
    EDITORIAL(response = EditorialResponse::class.java),
    PRODUCT_CAROUSEL(response = StorefrontProductCarouselResponse::class.java),
    PARTY_CARDS(response = StorefrontPartyResponse::class.java),
    INFORMATION_CARDS(response = StorefrontBralaRelResponse::class.java),
    VIDEO(response = StorefrontVideoCardResponse::class.java),
    /**
     * This is the only entry whose class comes from app.storefront2 rather than the response
     * package.
     */
    UNKNOWN(response = UnknownComponent::class.java),
}
