/*
 * Banner item with a title, an image, a target url and an optional subtitle, disclaimer and promo
 * code.
 */
package app.velrovo

import app.search.BannerItem

data class VelroVo(
	val title: String,
	val subtitle: String?,
	val disclaimer: String?,
	val imageUrl: String,
	val promoCode: String?,
	val url: String,
	val m2Id: String?,
	val m2HookId: String?,
) : BannerItem
