/*
 * Request body that carries a single language value for a language preference.
 */
package com.evsazo.shop.i18n.data

data class LanguagePreferenceRequest(
    val language: String
)
