/*
 * Lists three named icons; UNKNOWN comes first, so its ordinal is zero.
 */
package com.evsazo.sdui.client.model

enum class Icon {
    UNKNOWN,
    LOOKING_GLASS,
    BARCODE
}
