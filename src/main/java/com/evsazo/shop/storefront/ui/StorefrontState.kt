/*
 * Models the three screen states a storefront page moves through, with short toString forms; only
 * the success state carries the loaded storefront details.
 */
package com.evsazo.shop.storefront.ui

import app.storefront3.StorefrontDetails

sealed class StorefrontState {

    data object LoadingState : StorefrontState() {
        override fun toString(): String = "Loading"
    }

    data class SuccessState(
        val storefrontDetails: StorefrontDetails
    ) : StorefrontState() {
        override fun toString(): String = "Success(storefrontDetails=$storefrontDetails)"
    }

    data object ErrorState : StorefrontState() {
        override fun toString(): String = "Error"
    }
}
