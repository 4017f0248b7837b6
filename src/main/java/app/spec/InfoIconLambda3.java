/*
 * Composable lambda, held as a singleton, that draws a Surface whose content is
 * InfoIconComposables' lambda2, leaving the other Surface parameters null or zero.
 * InfoIconComposables registers INSTANCE as lambda3 under key -851176318.
 */
package app.spec;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import javacompat.SurfaceKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class InfoIconLambda3 extends Lambda implements Function2 {
    public static final InfoIconLambda3 INSTANCE = new InfoIconLambda3();

    InfoIconLambda3() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int changed) {
        // The body is skipped only when (changed & 11) equals 2 and the composer reports it is
        // skipping.
        if ((changed & 11) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
        else {
            // This key must match lambda3's key in InfoIconComposables.
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(-851176318, changed, -1,
                        "com.evsazo.shop.product.specifications.ui.specification.ComposableSingletons$InfoIconKt.lambda-3.<anonymous> (InfoIcon.kt:32)");
            SurfaceKt.Surface(null, null, 0L, 0L, null, 0.0F,
                    InfoIconComposables.INSTANCE.getLambda2(),
                    composer, 1572864, 63);
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        }
    }
}
