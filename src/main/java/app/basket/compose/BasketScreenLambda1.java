/*
 * A singleton composable body that draws nothing. invoke unpacks the composer and the change-flag
 * int, calls renderContent, and returns Unit. renderContent either skips the group or only opens
 * and closes a trace event.
 */
package app.basket.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

final class BasketScreenLambda1 extends Lambda implements Function2 {
    public static final BasketScreenLambda1 INSTANCE = new BasketScreenLambda1();

    BasketScreenLambda1() {
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        renderContent((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void renderContent(Composer $composer, int i) {
        // The group is skipped only when the masked flags equal 2 and the composer reports that it
        // may skip. Otherwise the body runs, and here that body is just the optional trace.
        if ((i & 11) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1655548416, i, -1, "com.example.shop.basket2.ui.compose.ComposableSingletons$BasketScreenKt.lambda-1.<anonymous> (BasketScreen.kt:60)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        $composer.skipToGroupEnd();
    }
}
