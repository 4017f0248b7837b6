package app.pdp.compose;

import app.icons2.ShareIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import javacompat.IconKt;

import kotlin.jvm.internal.Lambda;

import resources.StringRes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class ShareIconLambda extends Lambda implements Function2 {

    public static final ShareIconLambda INSTANCE;

    static {
        INSTANCE = new ShareIconLambda();
    }

    ShareIconLambda() {
        // Arity 2 matches invoke, which takes the composer and an int flags value.
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        content((Composer) p1, ((Number) p2).intValue());

        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int index) {
        // The body is skipped only when bit 1 is set, bits 0 and 3 are clear, and getSkipping() reports
        // true. Otherwise it runs in full.
        if((index & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            // Tracing is bracketed: traceEventStart here must pair with the traceEventEnd below under the same isTraceInProgress() check.
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(52484144, index, -1, "com.evsazo.shop.pdp.compose.topbar.ComposableSingletons$ShareIconKt.lambda-1.<anonymous> (ShareIcon.kt:24)");
            }

            IconKt.Icon(ShareIcon.getShareIcon(), androidx.compose.ui.res.StringResources_androidKt.stringResource(StringRes.share, composer, 0), null, TopBarDefaults.INSTANCE.getIconForegroundColor(composer, 6), composer, 0, 4);

            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
