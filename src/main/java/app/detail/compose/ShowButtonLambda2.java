/*
 * Renders the show button with a do-nothing click handler and 8 dp padding, skipping when the
 * change flags and composer allow it and tracing only while a trace runs.
 */
package app.detail.compose;

import javacompat.PaddingKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.DpKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ShowButtonLambda2 extends Lambda implements Function2 {
    public static final ShowButtonLambda2 INSTANCE = new ShowButtonLambda2();

    ShowButtonLambda2() {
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
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1072121534, i, -1, "com.example.shop.shopdelook.details.ui.compose.ComposableSingletons$ShowButtonKt.lambda-2.<anonymous> (ShowButton.kt:49)");
        }
        // Padding is applied to an empty modifier chain, and the handler is one shared singleton,
        // so each composition passes the same instance to the button.
        ShowButtonKt.ShowButton(ShowButtonLambda2Click.INSTANCE, PaddingKt.padding(Modifier.Companion, DpKt.getDp(8)), composer, 54, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
