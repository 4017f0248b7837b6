/*
 * Singleton color with fixed light and dark values and no other state.
 */
package com.evsazo.sdui.client.model

object UnknownColor : SDUIColor() {
    override val light: String = ""
    override val dark: String = ""
}
