package app.spec;

import resources.IconResources;
import app.theme.AppTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import javacompat.IconKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class InfoIconLambda1 extends Lambda implements Function2 {
    public static final InfoIconLambda1 INSTANCE = new InfoIconLambda1();

    InfoIconLambda1() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int changed) {
        // Mask 11 keeps bits 0, 1 and 3. The body is skipped only when just bit 1 is set and
        // composer.getSkipping() is true.
        if ((changed & 11) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
        else {
            // The key 2062732965 must stay equal to lambda1's key. ComposerKt.traceEventStart and ComposerKt.traceEventEnd are paired
            // under ComposerKt.isTraceInProgress().
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(2062732965, changed, -1,
                        "com.evsazo.shop.product.specifications.ui.specification.ComposableSingletons$InfoIconKt.lambda-1.<anonymous> (InfoIcon.kt:19)");
            // Draws IconResources.infoIcon tinted with the theme's icon color.
            IconKt.Icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(IconResources.infoIcon, composer, 0), null,
                    null,
                    AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getIconColor(),
                    composer, 56, 4);
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        }
    }
}
