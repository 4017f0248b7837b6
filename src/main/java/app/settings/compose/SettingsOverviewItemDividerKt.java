package app.settings.compose;

import app.theme.AppTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import javacompat.DividerKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposerKt;

public abstract class SettingsOverviewItemDividerKt {
    public static final void SettingsOverviewItemDivider(Composer composer, int changed) {
        // The key -375064214 is passed again to ComposerKt.traceEventStart below, so keep both equal.
        Composer restartComposer = composer.startRestartGroup(-375064214);
        // The body runs when any change flag is set or restartComposer.getSkipping() is false; otherwise skipToGroupEnd()
        // skips it.
        if (changed != 0 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-375064214, changed, -1, "com.evsazo.shop.settings.overview.compose.SettingsOverviewItemDivider (SettingsOverviewItemDivider.kt:8)");
            }
            // A thickness of 24 goes through DpKt.getDp before it reaches the divider call.
            float thickness = androidx.compose.ui.unit.DpKt.getDp(24);
            DividerKt.Divider(null, AppTheme.INSTANCE.getColors(restartComposer, AppTheme.$stable).getDivider(), 0.0f, thickness, restartComposer, 3072, 5);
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
                    SettingsOverviewItemDividerKt.SettingsOverviewItemDivider(composer2, RecomposeScopeImplKt.updateChangedFlags(recomposeChanged));
                }
            }
            scopeUpdateScope.updateScope(new Recompose());
        }
    }
}
