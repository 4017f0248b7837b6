/*
 * Groups a version number, language, country and list of preference requests.
 */
package com.evsazo.shop.privacy.data.remote

data class ConsentRequest(
    val version: Int,
    val language: String,
    val country: String,
    val preferences: List<ConsentPreferenceRequest>
)
