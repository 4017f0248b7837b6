package app.settings.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import javacompat.AppBarKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposerKt;

public abstract class SettingsOverviewTopBarKt {
    public static final void SettingsOverviewTopBar(Composer composer, int changed) {
        // The key 23956844 is passed again to ComposerKt.traceEventStart below, so keep both equal.
        Composer restartComposer = composer.startRestartGroup(23956844);
        // The body runs when any change flag is set or restartComposer.getSkipping() is false; otherwise skipToGroupEnd()
        // skips it.
        if (changed != 0 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(23956844, changed, -1, "com.evsazo.shop.settings.overview.compose.SettingsOverviewTopBar (SettingsOverviewTopBar.kt:8)");
            }
            // The content comes from SettingsOverviewTopBarLambdas, and the fourth argument is
            // androidx.compose.ui.unit.DpKt.getDp(0).
            AppBarKt.TopAppBar(null, javacompat.Color.Companion.white(), 0L, androidx.compose.ui.unit.DpKt.getDp(0), null, SettingsOverviewTopBarLambdas.INSTANCE.getTopBarLambda(), restartComposer, 199728, 21);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // A Recompose that calls this function again is registered only when endRestartGroup() returns a scope;
        // on null nothing is registered.
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Re-invocation always passes changed with bit 0 set, through RecomposeScopeImplKt.updateChangedFlags.
            final int recomposeChanged = changed | 1;
            // Re-runs this composable when its scope is invalidated
            final class Recompose extends Lambda implements Function2 {
                Recompose() {
                    super(2);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    content((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void content(Composer composer2, int force) {
                    SettingsOverviewTopBarKt.SettingsOverviewTopBar(composer2, RecomposeScopeImplKt.updateChangedFlags(recomposeChanged));
                }
            }
            scopeUpdateScope.updateScope(new Recompose());
        }
    }
}
