/*
 * Assigns a UrlOverrideWebViewClient to an ExtraDeliveryOptionsBottomSheet's
 * urlNavigationWebViewClient field; despite setPresenter's name, that single write is all it does.
 */
package app.pdp.extradelivery;

import com.evsazo.shop.pdp.extradelivery.ExtraDeliveryOptionsBottomSheet;

import veltato.UrlOverrideWebViewClient;

public abstract class ExtraDeliverySheetBinder {
    public static void setPresenter(ExtraDeliveryOptionsBottomSheet sheet, UrlOverrideWebViewClient urlNavigationWebViewClient) {
        sheet.urlNavigationWebViewClient = urlNavigationWebViewClient;
    }
}
