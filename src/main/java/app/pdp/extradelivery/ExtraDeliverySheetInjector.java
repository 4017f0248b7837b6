/*
 * Single-method contract: inject takes an ExtraDeliveryOptionsBottomSheet and returns nothing.
 */
package app.pdp.extradelivery;

import com.evsazo.shop.pdp.extradelivery.ExtraDeliveryOptionsBottomSheet;

public interface ExtraDeliverySheetInjector {
    void inject(ExtraDeliveryOptionsBottomSheet sheet);
}
