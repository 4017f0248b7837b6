/*
 * Passes the receiver, false and the shared ClearSemanticsLambda to n_2.d, so no lambda is
 * allocated per call.
 */
package app.semantics;

import androidx.compose.ui.Modifier;
import k2.n_2;

public abstract class ClearSemanticsModifiers {
    public static final Modifier clearAndSetSemantics(final Modifier $this$clearAndSetSemantics) {
        return n_2.d($this$clearAndSetSemantics, false, ClearSemanticsLambda.INSTANCE, 1, null);
    }
}
