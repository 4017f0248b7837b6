/*
 * Composable lambda body, held as a singleton, that draws InfoIcon with the no-op
 * InfoIconLambda2Body as its first argument. InfoIconComposables wraps INSTANCE as lambda2 under
 * key 1479409342, and InfoIconLambda3 places lambda2 inside a Surface, so a change here shows up
 * in both.
 */
package app.spec;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class InfoIconLambda2 extends Lambda implements Function2 {
    public static final InfoIconLambda2 INSTANCE = new InfoIconLambda2();

    InfoIconLambda2() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxes the changed flags from a Number and returns Unit.INSTANCE, as Function2
        // requires.
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Uses the same skip rule as InfoIconLambda1: mask 11 equal to 2 and composer.getSkipping() true.
     */
    public final void content(Composer composer, int changed) {
        if ((changed & 11) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
        else {
            // The trace key must stay equal to lambda2's key in InfoIconComposables.
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(1479409342, changed, -1,
                        "com.evsazo.shop.product.specifications.ui.specification.ComposableSingletons$InfoIconKt.lambda-2.<anonymous> (InfoIcon.kt:33)");
            InfoIconKt.InfoIcon(InfoIconLambda2Body.INSTANCE, null, composer, 6, 2);
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        }
    }
}
