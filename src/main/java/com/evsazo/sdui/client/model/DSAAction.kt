package com.evsazo.sdui.client.model

import reflect.Name

/**
 * The three privacy fields are required; advertiser and payer titles and names each default to
 * null independently.
 */
data class DSAAction(
    @Name(name = "title")
    val title: String,

    @Name(name = "privacyPolicyTitle")
    val privacyPolicyTitle: String,

    @Name(name = "privacyPolicy")
    val privacyPolicy: String,

    @Name(name = "advertiserTitle")
    val advertiserTitle: String? = null,

    @Name(name = "advertiserName")
    val advertiserName: String? = null,

    @Name(name = "payerTitle")
    val payerTitle: String? = null,

    @Name(name = "payerName")
    val payerName: String? = null
): Action()
