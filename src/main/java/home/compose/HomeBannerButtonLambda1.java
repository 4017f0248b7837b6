/*
 * Draws the banner button's trailing icon: a filled forward arrow at a required size of 24 dp,
 * tinted with the theme's icon color. The body is skipped when the change flags show no changes
 * and the composer allows skipping.
 */
package home.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import javacompat.SizeKt;
import androidx.compose.ui.Modifier;

import app.theme.AppTheme;

import androidx.compose.material.icons.Icons;

import kotlin.jvm.internal.Lambda;

import javacompat.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.material.icons.filled.ArrowForwardKt;

import androidx.compose.ui.unit.DpKt;

import androidx.compose.ui.graphics.vector.ImageVector;

final class HomeBannerButtonLambda1 extends Lambda implements Function2 {
    public static final HomeBannerButtonLambda1 INSTANCE = new HomeBannerButtonLambda1();

    HomeBannerButtonLambda1() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void Content(Composer composer, int i) {
        // A masked value of 2 means the inputs are unchanged. In that case the whole group is
        // skipped instead of redrawing the icon.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2142965736, i, -1, "com.example.shop.home.ui.compose.ComposableSingletons$HomeBannerButtonKt.lambda-1.<anonymous> (HomeBannerButton.kt:45)");
            }
            ImageVector arrowForwardIcon = ArrowForwardKt.getArrowForward(Icons.Filled.INSTANCE);
            // The tint is a packed color long taken from the theme colors for the current
            // composition.
            long i2 = AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getIconTint();
            // Passes no content description. requiredSize pins the icon at 24 dp even if the
            // parent constraints differ. The trailing ints are the change and default flag masks.
            IconKt.Icon(arrowForwardIcon, null, SizeKt.requiredSize(Modifier.Companion, DpKt.getDp(24)), i2, composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
