/*
 * Carries client data for a page plus two referrer fields, either of which may be null.
 */
package com.evsazo.shop.analytics.m2.network.request

import client.ClientData

data class M2PageRequest(
    val clientData: ClientData,
    val referrerResource: String?,
    val referrer: String?
)
