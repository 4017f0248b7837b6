/*
 * Carries one consent preference as a string key and a boolean value.
 */
package com.evsazo.shop.privacy.data.remote

data class ConsentPreferenceRequest(
    val key: String,
    val value: Boolean
)
