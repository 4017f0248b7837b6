/*
 * Remembers a pager semantic state during composition, rebuilding it from the pager and the
 * reverse-layout flag when the pager, enabled or reverseLayout changes, inside two balanced
 * replaceable groups.
 */
package app.pager;

import app.lazylayout.LayoutSemanticState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class PagerSemanticsKt {
    public static final LayoutSemanticState rememberPagerSemanticState(final PagerState pager, final boolean enabled, final boolean reverseLayout, Composer composer, int n) {
        composer.startReplaceableGroup(352210115);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(352210115, n, -1, "androidx.compose.foundation.pager.rememberPagerSemanticState (PagerSemantics.kt:29)");
        }
        Boolean enabledKey = enabled;
        Boolean reverseLayoutKey = reverseLayout;
        composer.startReplaceableGroup(1618982084);
        boolean pagerChanged = composer.changed(pager);
        // The non-short-circuit | makes each changed call run, so the composer records all three
        // current values even when an earlier one already differs.
        boolean changed = composer.changed(enabledKey) | pagerChanged | composer.changed(reverseLayoutKey);
        Object remembered = composer.rememberedValue();
        // Recreate the semantic state when the pager or one of the flags changed.
        if (changed || remembered == Composer.Companion.getEmpty()) {
            // enabled is only a key here: a change to it forces a rebuild, but it is not passed to
            // create.
            remembered = PagerSemanticStates.create(pager, reverseLayout);
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceableGroup();
        LayoutSemanticState semanticState = (LayoutSemanticState) remembered;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return semanticState;
    }
}
