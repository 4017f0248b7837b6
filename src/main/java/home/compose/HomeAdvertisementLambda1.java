/*
 * Implements a composable body that emits no UI. It skips when skipping is allowed, and otherwise
 * only brackets an empty body with trace events.
 */
package home.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class HomeAdvertisementLambda1 extends Lambda implements Function2 {
    public static final HomeAdvertisementLambda1 INSTANCE = new HomeAdvertisementLambda1();

    HomeAdvertisementLambda1() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxes the change flags and forwards them to Content. Unit is returned to satisfy
        // Function2.
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void Content(Composer composer, int i) {
        // Masks bits 0b1011 of the change flags. A result of 2 means the inputs are unchanged, so
        // the group is skipped when the composer permits skipping.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1471844548, i, -1, "com.example.shop.home.ui.compose.ComposableSingletons$HomeAdvertisementKt.lambda-1.<anonymous> (HomeAdvertisement.kt:110)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
