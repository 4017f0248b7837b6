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

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;

public abstract class EvleRixErrorKt {

    /**
     * Composable function that shows the Day Deal error content in a padded box on the Day Deal
     * background color.
     */
    public static final void EvleRixError(Composer composer, final int i) {
        // The key 727402806 must stay equal to the one passed to ComposerKt.traceEventStart below.
        Composer restartComposer = composer.startRestartGroup(727402806);
        // The content is emitted when i is nonzero or restartComposer.getSkipping() is false; otherwise
        // restartComposer.skipToGroupEnd() runs instead.
        if (i != 0 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(727402806, i, -1, "com.evsazo.shop.widget.ui.EvleRixError (EvleRixError.kt:17)");
            }
            LayoutKt.Box(
                    androidx.glance.GlanceModifierKt.background(javacompat.glance.PaddingKt.padding(LayoutKt.fillMaxSize(androidx.glance.GlanceModifier.Companion), DpKt.getDp(20)), javacompat.glance.ColorProviderKt.ColorProvider(Colors.INSTANCE.getWhite())),
                    androidx.glance.layout.Alignment.Companion.getCenter(),
                    EvleRixErrorComposables.INSTANCE.getErrorMessageContent(),
                    restartComposer, androidx.glance.layout.Alignment.$stable << 3 | 0x180, 0
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // The scope is fetched only after the content. When it is null, no restart lambda is
        // registered.
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            // Runs this composable again on recomposition.
            final class EvleRixErrorRestart extends Lambda implements Function2 {
                EvleRixErrorRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    restart((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void restart(Composer restartedComposer, int changed) {
                    // The changed argument is ignored. The rerun always gets
                    // RecomposeScopeImplKt.updateChangedFlags(i | 1), so for i = 0 it gets a(1).
                    EvleRixErrorKt.EvleRixError(restartedComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                }
            }
            updateScope.updateScope(new EvleRixErrorRestart());
        }
    }
}
