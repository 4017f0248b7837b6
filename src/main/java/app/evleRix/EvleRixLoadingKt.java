package app.evleRix;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.glance.layout.LayoutKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposerKt;

import app.theme3.Colors;

/**
 * Displays a Day Deal loading UI.
 */
public abstract class EvleRixLoadingKt {

    /**
     * Composable function that shows the Day Deal loading content in a box on the Day Deal
     * background color.
     */
    public static final void EvleRixLoading(Composer composer, final int i) {
        // The key 1641902454 must stay equal to the one passed to ComposerKt.traceEventStart below.
        Composer restartComposer = composer.startRestartGroup(1641902454);
        // A nonzero i, or a false restartComposer.getSkipping(), emits the content; otherwise
        // restartComposer.skipToGroupEnd() runs.
        if (i != 0 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1641902454, i, -1, "com.evsazo.shop.widget.ui.EvleRixLoading (EvleRixLoading.kt:13)");
            }
            LayoutKt.Box(
                    androidx.glance.GlanceModifierKt.background(LayoutKt.fillMaxSize(androidx.glance.GlanceModifier.Companion), javacompat.glance.ColorProviderKt.ColorProvider(Colors.INSTANCE.getWhite())),
                    androidx.glance.layout.Alignment.Companion.getCenter(),
                    EvleRixLoadingComposables.INSTANCE.getLoadingContent(),
                    restartComposer, androidx.glance.layout.Alignment.$stable << 3 | 0x180, 0
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // Read after the content is emitted. A null scope means no restart lambda is registered.
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            // Runs this composable again on recomposition.
            final class EvleRixLoadingRestart extends Lambda implements Function2 {
                EvleRixLoadingRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    restart((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void restart(Composer restartedComposer, int changed) {
                    // The changed argument goes unused. Every rerun receives
                    // RecomposeScopeImplKt.updateChangedFlags(i | 1), which for i = 2 is a(3).
                    EvleRixLoadingKt.EvleRixLoading(restartedComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                }
            }
            updateScope.updateScope(new EvleRixLoadingRestart());
        }
    }
}
