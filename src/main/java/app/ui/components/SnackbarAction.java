/*
 * A snackbar action: its label text and a no-argument click callback.
 */
package app.ui.components;

import kotlin.jvm.functions.Function0;

public interface SnackbarAction {
    String getLabel();

    Function0 getOnClick();
}
