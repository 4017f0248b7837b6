/*
 * One shared autofill callback that is registered and unregistered on the AutofillManager held by
 * an AutofillWrapper; its event handler only forwards to the platform default.
 */
package app.autofill;

import android.view.View;
import android.view.autofill.AutofillManager;

import org.jetbrains.annotations.NotNull;

public final class AutofillCallbackRegistrar extends AutofillManager.AutofillCallback {
    public static final AutofillCallbackRegistrar INSTANCE = new AutofillCallbackRegistrar();

    private AutofillCallbackRegistrar() {
    }

    /**
     * The same INSTANCE is passed for every wrapper, so all managers share one callback object.
     */
    public final void register(@NotNull AutofillWrapper autofillWrapper) {
        autofillWrapper.getAutofillManager().registerCallback(this);
    }

    public final void unregister(@NotNull AutofillWrapper autofillWrapper) {
        autofillWrapper.getAutofillManager().unregisterCallback(this);
    }

    @Override // android.view.autofill.AutofillManager.AutofillCallback
    public void onAutofillEvent(View view, int i, int i2) {
        super.onAutofillEvent(view, i, i2);
    }
}
