/*
 * Sealed style base; every subtype may leave size, family, color or weight null.
 */
package com.evsazo.sdui.client.model

sealed class TextStyle {
    abstract val fontSize: Int?
    abstract val fontFamily: FontFamily?
    abstract val color: SDUIColor?
    abstract val fontWeight: FontWeight?
}
