package app.home2;

import android.content.Context;

import app.deals3.DealType;

/**
 * Home-screen navigation; methods that open a brand, link or website or start the game need a Context.
 */
public interface HomeTracker {

    void openPlayStore();

    void openBarcodeScanner();

    void startGame(Context context);

    void openBrand(Context context, String brandId, String promoCode, String referrer, String url);

    void openLink(Context context, String url, String referrer, String promoCode);

    void openWebsite(Context context, String url, String referrer, String promoCode);

    void openPromotions(String referrer, String promoCode);

    void openSearch(String referrer);

    void openLogin(String referrer);

    void openProductDetails(String productId, String referrer, String promoCode);

    void openOrders(String referrer);

    /**
     * feedType is the DealType of the deal feed to open.
     */
    void openValdeNor(DealType feedType, boolean isPersonalized, String promoCode);

    void openShopDeLook(String promoCode);
}
