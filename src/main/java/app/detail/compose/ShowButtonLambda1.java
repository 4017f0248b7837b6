/*
 * Draws an eye icon: invoke unboxes the composer and change flags for Content, which skips when
 * nothing changed and otherwise emits the icon between paired trace calls.
 */
package app.detail.compose;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import app.draw.ClipModifiers;
import app.graphics.ComposeColors;
import app.icons2.EyeIcons;
import kotlin.jvm.internal.Lambda;
import app.material.IconComposables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.shape.Shapes;
import app.theme.AppTheme;
import app.theme3.Colors;
import androidx.compose.ui.unit.DpKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ShowButtonLambda1 extends Lambda implements Function2 {
    public static final ShowButtonLambda1 INSTANCE = new ShowButtonLambda1();

    ShowButtonLambda1() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void Content(Composer composer, int i) {
        // With mask 11 (binary 1011) the test holds only when bit 1 is set and bits 0 and 3 are
        // clear: i = 2 may skip, while i = 10 gives 10 and draws.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1582925169, i, -1, "com.example.shop.shopdelook.details.ui.compose.ComposableSingletons$ShowButtonKt.lambda-1.<anonymous> (ShowButton.kt:24)");
        }
        // The modifier chain matches the back icon's except that it takes the theme's small
        // spacing and 16 dp instead of the large spacing and 24 dp; the icon has no content
        // description.
        IconComposables.icon(EyeIcons.getIcon(), null, javacompat.SizeKt.size(PaddingKt.i(ClipModifiers.clip(javacompat.BackgroundKt.background(Modifier.Companion, ComposeColors.copy(Colors.INSTANCE.getShadeColor(), 0.4f, 0.0f, 0.0f, 0.0f, 14, null), Shapes.getIconShape()), Shapes.getIconShape()), AppTheme.INSTANCE.getSpacing(composer, AppTheme.STABILITY).getPaddingSmall()), DpKt.getDp(16)), ComposeColors.Companion.getTint(), composer, 3120, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
