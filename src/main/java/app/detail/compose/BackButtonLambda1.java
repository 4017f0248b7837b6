/*
 * Draws a back-arrow icon: invoke unboxes the composer and the change flags and passes them to
 * Content, which either skips the group or emits the icon between paired trace calls.
 */
package app.detail.compose;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import app.draw.ClipModifiers;
import app.graphics.ComposeColors;
import app.icons.MirroredFilledIcons;
import app.icons3.ArrowBackIconKt;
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

final class BackButtonLambda1 extends Lambda implements Function2 {
    public static final BackButtonLambda1 INSTANCE = new BackButtonLambda1();

    BackButtonLambda1() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void Content(Composer composer, int i) {
        // 11 is binary 1011, so the test holds only when bit 1 is set and bits 0 and 3 are clear:
        // i = 2 gives 2 and can skip if the composer is skipping, while i = 3 gives 3 and always
        // draws.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(945984689, i, -1, "com.example.shop.shopdelook.details.ui.compose.ComposableSingletons$BackButtonKt.lambda-1.<anonymous> (BackButton.kt:25)");
        }
        // The icon has no content description; its modifier chain gets a background in the icon
        // shape from a copy of the theme shade color made with 0.4f, then a clip to the same
        // shape, then the theme's large spacing and 24 dp, in that order.
        IconComposables.icon(ArrowBackIconKt.getAutoMirroredArrowBack(MirroredFilledIcons.INSTANCE), null, javacompat.SizeKt.size(PaddingKt.i(ClipModifiers.clip(javacompat.BackgroundKt.background(Modifier.Companion, ComposeColors.copy(Colors.INSTANCE.getShadeColor(), 0.4f, 0.0f, 0.0f, 0.0f, 14, null), Shapes.getIconShape()), Shapes.getIconShape()), AppTheme.INSTANCE.getSpacing(composer, AppTheme.STABILITY).getPaddingLarge()), DpKt.getDp(24)), ComposeColors.Companion.getTint(), composer, 3120, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
