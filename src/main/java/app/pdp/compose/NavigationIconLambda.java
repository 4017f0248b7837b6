package app.pdp.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import n0.l1_2;

import qi0.t_2;

import resources.StringRes;

import y0.k_2;
import y0.n_2;

final class NavigationIconLambda extends t_2 implements Function2 {

    public static final NavigationIconLambda INSTANCE;

    static {
        INSTANCE = new NavigationIconLambda();
    }

    NavigationIconLambda() {
        // Arity 2 matches invoke, which takes the composer and an int flags value.
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        content((k_2) p1, ((Number) p2).intValue());

        return Unit.INSTANCE;
    }

    public final void content(k_2 composer, int index) {
        // The body is skipped only when bit 1 is set, bits 0 and 3 are clear, and j() reports
        // true. Otherwise it runs in full.
        if((index & 11) == 2 && composer.j()) {
            composer.L();
        }
        else {
            // Tracing is bracketed: S here must pair with the R below under the same G() check.
            if(n_2.G()) {
                n_2.S(-1097079630, index, -1, "com.evsazo.shop.pdp.compose.topbar.ComposableSingletons$NavigationIconKt.lambda-1.<anonymous> (NavigationIcon.kt:25)");
            }

            l1_2.b(q0.a_2.a(o0.b_2.a), j2.h_2.c(StringRes.back, composer, 0), null, TopBarDefaults.INSTANCE.getIconForegroundColor(composer, 6), composer, 0, 4);

            if(n_2.G()) {
                n_2.R();
            }
        }
    }
}
