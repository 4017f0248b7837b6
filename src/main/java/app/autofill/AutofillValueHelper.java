/*
 * Stateless singleton that forwards autofill value type checks and ViewStructure setters unchanged
 * to the Android platform APIs, so callers route each call through one shared INSTANCE.
 */
package app.autofill;

import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;

import org.jetbrains.annotations.NotNull;

public final class AutofillValueHelper {
    public static final AutofillValueHelper INSTANCE = new AutofillValueHelper();

    private AutofillValueHelper() {
    }

    /**
     * Returns whatever id the structure already holds; no id is generated here.
     */
    public final AutofillId getAutofillId(@NotNull ViewStructure viewStructure) {
        return viewStructure.getAutofillId();
    }

    @NotNull
    public final CharSequence getTextValue(@NotNull AutofillValue autofillValue) {
        return autofillValue.getTextValue();
    }

    public final boolean isDate(@NotNull AutofillValue autofillValue) {
        return autofillValue.isDate();
    }

    public final boolean isList(@NotNull AutofillValue autofillValue) {
        return autofillValue.isList();
    }

    public final boolean isText(@NotNull AutofillValue autofillValue) {
        return autofillValue.isText();
    }

    public final boolean isToggle(@NotNull AutofillValue autofillValue) {
        return autofillValue.isToggle();
    }

    public final void setAutofillHints(@NotNull ViewStructure viewStructure, @NotNull String[] strArr) {
        viewStructure.setAutofillHints(strArr);
    }

    /**
     * The int is the virtual child id, passed with the parent id to ViewStructure.setAutofillId.
     */
    public final void setAutofillId(@NotNull ViewStructure viewStructure, @NotNull AutofillId autofillId, int i) {
        viewStructure.setAutofillId(autofillId, i);
    }

    /**
     * The int is one of the View.AUTOFILL_TYPE_ constants, passed through unchanged.
     */
    public final void setAutofillType(@NotNull ViewStructure viewStructure, int i) {
        viewStructure.setAutofillType(i);
    }
}
