/*
 * Contract that supplies a PinCodeSetupActivity with its dependencies through one inject call.
 */
package app.pinentry;

import com.evsazo.shop.pincode.ui.setup.PinCodeSetupActivity;

public interface PinCodeSetupInjector {
    void inject(PinCodeSetupActivity activity);
}
