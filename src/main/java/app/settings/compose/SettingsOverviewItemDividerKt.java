package app.settings.compose;

import app.theme.AppTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import n0.o0_2;
import qi0.t_2;
import y0.d2_2;
import y0.k_2;
import y0.n2_2;
import y0.n_2;

public abstract class SettingsOverviewItemDividerKt {
    public static final void SettingsOverviewItemDivider(k_2 composer, int changed) {
        // The key -375064214 is passed again to n_2.S below, so keep both equal.
        k_2 restartComposer = composer.h(-375064214);
        // The body runs when any change flag is set or restartComposer.j() is false; otherwise L()
        // skips it.
        if (changed != 0 || !restartComposer.j()) {
            if (n_2.G()) {
                n_2.S(-375064214, changed, -1, "com.evsazo.shop.settings.overview.compose.SettingsOverviewItemDivider (SettingsOverviewItemDivider.kt:8)");
            }
            // A thickness of 24 goes through z2.h_2.p before it reaches the divider call.
            float thickness = z2.h_2.p(24);
            o0_2.a(null, AppTheme.INSTANCE.getColors(restartComposer, AppTheme.$stable).getDividerColor(), 0.0f, thickness, restartComposer, 3072, 5);
            if (n_2.G()) {
                n_2.R();
            }
        } else {
            restartComposer.L();
        }
        // A Recompose that calls this function again is registered only when l() returns a scope;
        // on null nothing is registered.
        n2_2 scopeUpdateScope = restartComposer.l();
        if (scopeUpdateScope != null) {
            // Re-invocation always passes changed with bit 0 set, through d2_2.a.
            final int recomposeChanged = changed | 1;
            // Re-runs this composable when its scope is invalidated
            final class Recompose extends t_2 implements Function2 {
                Recompose() {
                    super(2);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    content((k_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void content(k_2 composer2, int force) {
                    SettingsOverviewItemDividerKt.SettingsOverviewItemDivider(composer2, d2_2.a(recomposeChanged));
                }
            }
            scopeUpdateScope.a(new Recompose());
        }
    }
}
