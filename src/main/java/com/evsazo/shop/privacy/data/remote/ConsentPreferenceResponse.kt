/*
 * Pairs a preference key with its option: UNKNOWN, ACCEPTED or DECLINED.
 */
package com.evsazo.shop.privacy.data.remote

data class ConsentPreferenceResponse(
    val key: String,
    val option: ConsentChoiceResponse
)
