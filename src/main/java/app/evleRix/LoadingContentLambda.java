package app.evleRix;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import qi0.Lambda;

import y0.Composer;
import y0.ComposerKt;

final class LoadingContentLambda extends Lambda implements Function2 {
    public static final LoadingContentLambda INSTANCE = new LoadingContentLambda();

    LoadingContentLambda() {
        super(2);
    }

    public final void content(Composer composer, int i) {
        // When (i & 11) == 2 and composer.j() holds, only composer.L() runs and the content is
        // skipped.
        if ((i & 11) == 2 && composer.j()) {
            composer.L();
            return;
        }
        if (ComposerKt.G()) {
            // This key must stay equal to the one in EvleRixLoadingComposables.
            ComposerKt.S(-1648804904, i, -1, "com.evsazo.shop.widget.ui.ComposableSingletons$EvleRixLoadingKt.lambda-1.<anonymous> (EvleRixLoading.kt:20)");
        }
        o4.i_2.a(null, null, composer, 0, 3);
        if (ComposerKt.G()) {
            ComposerKt.R();
        }
    }

    @Override
    public Object D(Object o, Object o2) {
        // The second argument must be a Number, since its int value is read as i. Unit.a is
        // returned because Function2 needs a result.
        content((Composer) o, (int) ((Number) o2).intValue());
        return Unit.a;
    }
}
