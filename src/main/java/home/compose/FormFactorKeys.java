/*
 * Holds one semantics key named FormFactor for tagging composables. When values merge, it keeps
 * the parent's value if there is one, otherwise the child's.
 */
package home.compose;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class FormFactorKeys {
    public static final FormFactorKeys INSTANCE = new FormFactorKeys();

    private static final SemanticsPropertyKey formFactorKey = new SemanticsPropertyKey("FormFactor", (parent, child) -> parent != null ? parent : child);
    public static final int $stable = SemanticsPropertyKey.$stable;

    private FormFactorKeys() {}

    public final SemanticsPropertyKey getFormFactorKey() {
        return formFactorKey;
    }
}
