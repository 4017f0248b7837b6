/*
 * Composable body that renders HomeBannerButton with its default arguments. It skips when the
 * change flags show nothing changed and the composer allows skipping.
 */
package home.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class HomeBannerButtonLambda2 extends Lambda implements Function2 {
    public static final HomeBannerButtonLambda2 INSTANCE = new HomeBannerButtonLambda2();

    HomeBannerButtonLambda2() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void Content(Composer composer, int i) {
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(164478996, i, -1, "com.example.shop.home.ui.compose.ComposableSingletons$HomeBannerButtonKt.lambda-2.<anonymous> (HomeBannerButton.kt:74)");
            }
            // null and false are only placeholders. The default mask 3 sets bits 0 and 1, so
            // HomeBannerButton uses its own defaults for its first two parameters.
            HomeBannerButtonKt.HomeBannerButton(null, false, composer, 0, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
