package com.evsazo.shop.seller

import app.seller.SellerDetails

interface SellerDetailsFactoryProvider {
    /**
     * The page's content for the seller's details; links on it call onAction with their address.
     */
    fun createFactory(sellerDetails: SellerDetails, onAction: (String) -> Unit): SellerDetailsState.ContentState
}
