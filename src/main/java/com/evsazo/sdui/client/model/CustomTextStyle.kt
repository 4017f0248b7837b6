/*
 * Gives a TextStyle whose font family, weight, size and color are each optional, overriding the
 * properties TextStyle declares.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class CustomTextStyle(
    @Json(name = "fontFamily")
    override val fontFamily: FontFamily? = null,

    @Json(name = "fontWeight")
    override val fontWeight: FontWeight? = null,

    @Json(name = "fontSize")
    override val fontSize: Int? = null,

    @Json(name = "color")
    override val color: SDUIColor? = null,
) : TextStyle()
