/*
 * Singleton that holds a spacing value computed once from pager dimensions, plus two helpers that
 * move a pager state to a neighbouring index. Each helper passes a target index to r50.f_2.w and
 * returns that call's result when it equals hi0.b_2.f(), otherwise Unit.INSTANCE.
 */
package app.callavan;

import app.detail.compose.ShowButtonDefaults;

import dimens.AssetPagerDimens;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

final class PagerScrollHelper {
    private static final float defaultSpacing;
    public static final PagerScrollHelper INSTANCE = new PagerScrollHelper();

    static {
        AssetPagerDimens dimens = AssetPagerDimens.INSTANCE;
        // Item size plus button size, plus twice the padding; each partial sum passes through
        // z2.h_2.p.
        defaultSpacing = z2.h_2.p(z2.h_2.p(dimens.getItemSize() + ShowButtonDefaults.INSTANCE.getSize()) + z2.h_2.p(dimens.getPadding() * 2));
    }

    private PagerScrollHelper() {
    }

    public final float getDefaultSpacing() {
        return defaultSpacing;
    }

    public final Object scrollToNextPage(r50.f_2 pagerState, int i, int i2, Continuation continuation) {
        // Moves forward while a next index exists and wraps to 0 at the end; for example, i=3 and
        // i2=5 target 4, while i=4 and i2=5 target 0.
        if (i + 1 < i2) {
            Object result = r50.f_2.w(pagerState, i + 1, 0.0f, continuation, 2, null);
            return result == hi0.b_2.f() ? result : Unit.INSTANCE;
        }
        Object result2 = r50.f_2.w(pagerState, 0, 0.0f, continuation, 2, null);
        return result2 == hi0.b_2.f() ? result2 : Unit.INSTANCE;
    }

    public final Object scrollToPreviousPage(r50.f_2 pagerState, int i, Continuation continuation) {
        // Moves back one index but does not wrap: i=2 targets 1, while i=0 stays at 0.
        if (i > 0) {
            Object result = r50.f_2.w(pagerState, i - 1, 0.0f, continuation, 2, null);
            return result == hi0.b_2.f() ? result : Unit.INSTANCE;
        }
        Object result2 = r50.f_2.w(pagerState, 0, 0.0f, continuation, 2, null);
        return result2 == hi0.b_2.f() ? result2 : Unit.INSTANCE;
    }
}
