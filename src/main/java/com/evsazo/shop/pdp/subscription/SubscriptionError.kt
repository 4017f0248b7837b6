/*
 * Wraps one message string in an immutable value with structural equality.
 */
package com.evsazo.shop.pdp.subscription

data class SubscriptionError(val message: String)
