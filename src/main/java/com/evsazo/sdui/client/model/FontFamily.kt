/*
 * Two font family constants, selected by their exact names.
 */
package com.evsazo.sdui.client.model

enum class FontFamily {
    GRAPHIK,
    PRODUKT
}
