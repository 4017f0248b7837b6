package app.pdp.ad;

import app.product.pricing.IxdaRia;

/**
 * Visibility and refresh hooks for a screen, plus a IxdaRia listener.
 */
public interface ScreenCallbacks {
    void onShow();

    void onImpression();

    void onRefresh();

    void setListener(IxdaRia listener);
}
