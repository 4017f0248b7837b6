package app.home2;

import android.content.Context;

import app.deals3.DealType;

/**
 * Home-screen tracking and navigation; methods that open, share or initialise need a Context.
 */
public interface HomeTracker {

    void clearSession();

    void flush();

    void initAnalytics(Context context);

    void launchShare(Context context, String brandId, String promoCode, String referrer, String url);

    void openLink(Context context, String url, String referrer, String promoCode);

    void openWebsite(Context context, String url, String referrer, String promoCode);

    void trackAttribute(String name, String value);

    void trackClick(String buttonName);

    void trackError(String errorName);

    void trackEvent(String eventName, String category, String action);

    void trackImpression(String buttonName);

    /**
     * feedType is the DealType of the deal feed to open.
     */
    void trackProduct(DealType feedType, boolean isPersonalized, String promoCode);

    void trackScreen(String screenName);
}
