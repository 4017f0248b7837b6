/*
 * Binds a View to the system AutofillManager and an AutofillState; the constructor looks up the
 * manager from the view's context and marks the view as important for autofill.
 */
package app.autofill;

import android.view.View;
import android.view.autofill.AutofillManager;

public final class AutofillWrapper implements AutofillHost {

    private final AutofillManager autofillManager;

    private final AutofillState autofillState;

    private final View view;

    public AutofillWrapper(View view, AutofillState state) {
        this.view = view;
        this.autofillState = state;
        AutofillManager autofillManager = view.getContext().getSystemService(AutofillManager.class);
        // Fails fast with IllegalStateException when the context has no autofill service, so
        // getAutofillManager never returns null.
        if (autofillManager == null) {
            throw new IllegalStateException("Autofill service could not be located.".toString());
        }
        this.autofillManager = autofillManager;
        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
        view.setImportantForAutofill(1);
    }

    public final AutofillManager getAutofillManager() {
        return this.autofillManager;
    }

    public final AutofillState getAutofillState() {
        return this.autofillState;
    }

    public final View getView() {
        return this.view;
    }
}
