/*
 * Holds one USP string and converts it into a SubscriptionUsp.
 */
package com.evsazo.shop.select.remote

import app.di3.SubscriptionUsp

data class SubscriptionUspResponse(
    val usp: String
) {
    fun toSubscriptionUsp() : SubscriptionUsp {
        return SubscriptionUsp(usp)
    }
}
