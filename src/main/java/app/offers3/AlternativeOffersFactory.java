/*
 * Builds a QuickEntriesState from AlternativeOffers, taking two single-argument callbacks: one for
 * the alternative-offers action and one for buying.
 */
package app.offers3;

import com.evsazo.shop.product.detail.offer.AlternativeOffers;

import ui.state.QuickEntriesState;

import kotlin.jvm.functions.Function1;

public interface AlternativeOffersFactory {

    QuickEntriesState createOffersModel(AlternativeOffers alternativeOffers, Function1 onAlternativeOffers,
                                        Function1 onBuyAction);

}
