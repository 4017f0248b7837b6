package com.evsazo.sdui.client.model

import reflect.Name

/**
 * Every property defaults to null, so CustomTextStyle() with no arguments is valid.
 */
data class CustomTextStyle(
    @Name(name = "fontFamily")
    override val fontFamily: FontFamily? = null,

    @Name(name = "fontWeight")
    override val fontWeight: FontWeight? = null,

    @Name(name = "fontSize")
    override val fontSize: Int? = null,

    @Name(name = "color")
    override val color: SDUIColor? = null,
) : TextStyle()
