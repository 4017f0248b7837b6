package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

/**
 * Models the paddings of a component.
 *
 * @property top The padding at the top.
 * @property bottom The padding at the bottom.
 * @property leading The padding at the leading (i.e. start) side.
 * @property trailing The padding at the trailing (i.e. end) side.
 */
public data class Paddings(
    @Json(name = "top") val top: Int? = null,
    @Json(name = "bottom") val bottom: Int? = null,
    @Json(name = "leading") val leading: Int? = null,
    @Json(name = "trailing") val trailing: Int? = null,
)
