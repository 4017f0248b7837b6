package app.evleRix;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class LoadingContentLambda extends Lambda implements Function2 {
    public static final LoadingContentLambda INSTANCE = new LoadingContentLambda();

    LoadingContentLambda() {
        super(2);
    }

    public final void content(Composer composer, int i) {
        // When (i & 11) == 2 and composer.getSkipping() holds, only composer.skipToGroupEnd() runs and the content is
        // skipped.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // This key must stay equal to the one in EvleRixLoadingComposables.
            ComposerKt.traceEventStart(-1648804904, i, -1, "com.evsazo.shop.widget.ui.ComposableSingletons$EvleRixLoadingKt.lambda-1.<anonymous> (EvleRixLoading.kt:20)");
        }
        androidx.glance.appwidget.CircularProgressIndicatorKt.CircularProgressIndicator(null, null, composer, 0, 3);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // The second argument must be a Number, since its int value is read as i. Unit.INSTANCE is
        // returned because Function2 needs a result.
        content((Composer) o, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}
