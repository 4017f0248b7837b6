/*
 * Wraps an id and a map from event keys to hook ids, and exposes one read-only property per known
 * event that looks up its fixed key in that map. Every lookup is a plain map get, so a property is
 * null when hooks is null or lacks its key. Only id and hooks count in equals, hashCode, toString
 * and copy, because the lookups are getters without backing fields.
 */
package com.evsazo.shop.analytics.m2.network.response

/**
 * Both fields default to null, so an instance built with no arguments returns null from every
 * getter below.
 */
data class M2Response(
	val id: String? = null,
	val hooks: Map<String, String>? = null
) {

	/**
	 * Keys must match the map's keys exactly, including case; only ADD_TO_WISHLIST,
	 * PRODUCT_TILE_CLICK and SHOP_THE_LOOK_CARD_CLICK can be used outside this class.
	 */
	companion object {
		const val ADD_TO_WISHLIST = "ADD_TO_WISHLIST"
		private const val VIDEO_CLICK = "VIDEO_CLICK"
		private const val CAROUSEL_SHOW_MORE_CLICK = "CAROUSEL_SHOW_MORE_CLICK"
		private const val MINI_CAROUSEL_CLICK = "MINI_CAROUSEL_CLICK"
		private const val PRODUCT_PARTY_CLICK = "PRODUCT_PARTY_CLICK"
		private const val DAY_DEAL_CLICK = "DAY_DEAL_CLICK"
		private const val DISPLAY_AD_CLICK = "DISPLAY_AD_CLICK"
		private const val CATEGORY_LINK = "CATEGORY_LINK"
		private const val BUTTON_CLICK = "BUTTON_CLICK"
		private const val BANNER_CLICK = "BANNER_CLICK"
		private const val MAIN_BANNER_CLICK = "MAIN_BANNER_CLICK"
		private const val FLEX_BANNER_CLICK = "FLEX_BANNER_CLICK"
		private const val OBJECT_TILE = "OBJECT_TILE"
		private const val BRAND_BANNER_CLICK = "BRAND_BANNER_CLICK"
		private const val BRAND_CAROUSEL_CLICK = "BRAND_CAROUSEL_CLICK"
		private const val SEARCH_BAR_CLICK = "SEARCH_BAR_CLICK"
		private const val PROMOTIONS_BANNER_CLICK = "PROMOTIONS_BANNER_CLICK"
		private const val PROMOTIONS_ITEM_CLICK = "PROMOTIONS_ITEM_CLICK"
		private const val FOOTER_CLICK = "FOOTER_CLICK"
		const val PRODUCT_TILE_CLICK = "PRODUCT_TILE_CLICK"
		const val SHOP_THE_LOOK_CARD_CLICK = "SHOP_THE_LOOK_CARD_CLICK"
		private const val SUSTAINABILITY_LABEL_CLICK = "SUSTAINABILITY_LABEL_CLICK"
		private const val SUSTAINABILITY_SECTION_CLICK = "SUSTAINABILITY_SECTION_CLICK"
		private const val SUSTAINABILITY_ASSORTMENT_CLICK = "SUSTAINABILITY_ASSORTMENT_CLICK"
		private const val ADD_TO_CART = "ADD_TO_CART"
	}

	/**
	 * Each getter reads the map again on every access; with hooks =
	 * mapOf("SUSTAINABILITY_LABEL_CLICK" to "h1") this returns "h1" and all the others return
	 * null.
	 */
	val sustainabilityLabelClickHookId
		get() = hooks?.get(SUSTAINABILITY_LABEL_CLICK)

	val sustainabilitySectionClickHookId
		get() = hooks?.get(SUSTAINABILITY_SECTION_CLICK)

	val sustainabilityAssortmentClickHookId
		get() = hooks?.get(SUSTAINABILITY_ASSORTMENT_CLICK)

	val addToWishlistHookId
		get() = hooks?.get(ADD_TO_WISHLIST)

	val videoClickHookId
		get() = hooks?.get(VIDEO_CLICK)

	val carouselShowMoreHookId
		get() = hooks?.get(CAROUSEL_SHOW_MORE_CLICK)

	/**
	 * Reads the MINI_CAROUSEL_CLICK entry.
	 */
	val triggerClickHookId
		get() = hooks?.get(MINI_CAROUSEL_CLICK)

	val productPartyHookId
		get() = hooks?.get(PRODUCT_PARTY_CLICK)

	val productTileHookId
		get() = hooks?.get(PRODUCT_TILE_CLICK)

	/**
	 * Reads the DAY_DEAL_CLICK entry.
	 */
	val evleRixHookId
		get() = hooks?.get(DAY_DEAL_CLICK)

	val displayAdHookId
		get() = hooks?.get(DISPLAY_AD_CLICK)

	val categoryLinkHookId
		get() = hooks?.get(CATEGORY_LINK)

	val buttonHookId
		get() = hooks?.get(BUTTON_CLICK)

	val bannerHookId
		get() = hooks?.get(BANNER_CLICK)

	/**
	 * Reads the FLEX_BANNER_CLICK entry.
	 */
	val velroVoHookId
		get() = hooks?.get(FLEX_BANNER_CLICK)

	val mainBannerHookId
		get() = hooks?.get(MAIN_BANNER_CLICK)

	val objectTileHookId
		get() = hooks?.get(OBJECT_TILE)

	/**
	 * Reads the BRAND_BANNER_CLICK entry.
	 */
	val qualeZaHookId
		get() = hooks?.get(BRAND_BANNER_CLICK)

	val brandCarouselHookId
		get() = hooks?.get(BRAND_CAROUSEL_CLICK)

	val searchBarHookId
		get() = hooks?.get(SEARCH_BAR_CLICK)

	val promotionsBannerHookId
		get() = hooks?.get(PROMOTIONS_BANNER_CLICK)

	val promotionsItemHookId
		get() = hooks?.get(PROMOTIONS_ITEM_CLICK)

	/**
	 * Reads the FOOTER_CLICK entry.
	 */
	val promotionsButtonHookId
		get() = hooks?.get(FOOTER_CLICK)

	val lookCardClickHookId
		get() = hooks?.get(SHOP_THE_LOOK_CARD_CLICK)

	val addToBasketHookId
		get() = hooks?.get(ADD_TO_CART)
}
