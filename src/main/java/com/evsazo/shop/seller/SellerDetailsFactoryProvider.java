/*
 * Declares one factory that builds a SellerDetailsState.ContentState from SellerDetails and an
 * untyped Function1 action callback.
 */
package com.evsazo.shop.seller;

import app.seller.SellerDetails;

import kotlin.jvm.functions.Function1;

public interface SellerDetailsFactoryProvider {
    SellerDetailsState.ContentState createFactory(SellerDetails sellerDetails, Function1 onAction);
}
