/*
 * Carries the texts of an Action: a required title, privacy policy title and policy, plus optional
 * advertiser and payer titles and names.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

/**
 * Every optional field defaults to null.
 */
data class DSAAction(
    @Json(name = "title")
    val title: String,

    @Json(name = "privacyPolicyTitle")
    val privacyPolicyTitle: String,

    @Json(name = "privacyPolicy")
    val privacyPolicy: String,

    @Json(name = "advertiserTitle")
    val advertiserTitle: String? = null,

    @Json(name = "advertiserName")
    val advertiserName: String? = null,

    @Json(name = "payerTitle")
    val payerTitle: String? = null,

    @Json(name = "payerName")
    val payerName: String? = null
): Action()
