/*
 * Wraps a single AppsFlyerIdentityRequest under the appsflyer property.
 */
package com.evsazo.shop.privacy.data.client

data class DefaultGdprRequest(val appsflyer: AppsFlyerIdentityRequest)
