/*
 * Lists the two subscription kinds that remote responses refer to.
 */
package com.evsazo.shop.subscription.remote

enum class RemoteSubscriptionType {
    KOBO_PLUS, SELECT
}
