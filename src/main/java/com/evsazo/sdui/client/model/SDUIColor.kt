/*
 * Sealed base that makes every color subtype expose both a light and a dark string.
 */
package com.evsazo.sdui.client.model

sealed class SDUIColor {
    abstract val light : String
    abstract val dark : String
}
