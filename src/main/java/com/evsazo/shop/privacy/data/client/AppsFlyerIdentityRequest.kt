/*
 * Pairs an identity type, defaulting to "appsflyer_id", with a nullable identity value.
 */
package com.evsazo.shop.privacy.data.client

data class AppsFlyerIdentityRequest(
    val identityType: String = "appsflyer_id",
    val identityValue: String?
)
