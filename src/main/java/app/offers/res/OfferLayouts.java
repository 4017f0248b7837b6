package app.offers.res;

import resources.R;

/** The layouts of the offers bindings. */
public abstract class OfferLayouts {
    public static final int offers = R.layout.offers;
}
