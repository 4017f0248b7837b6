/*
 * A singleton TextStyle whose color, font family, font size and font weight are all null.
 */
package com.evsazo.sdui.client.model

public object UnknownTextStyle : TextStyle() {
    override val color: SDUIColor? = null
    override val fontFamily: FontFamily? = null
    override val fontSize: Int? = null
    override val fontWeight: FontWeight? = null
}
