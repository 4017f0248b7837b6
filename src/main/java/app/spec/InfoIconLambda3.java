package app.spec;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import n0.u2_2;
import qi0.t_2;
import y0.k_2;
import y0.n_2;

final class InfoIconLambda3 extends t_2 implements Function2 {
    public static final InfoIconLambda3 INSTANCE = new InfoIconLambda3();

    InfoIconLambda3() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((k_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void content(k_2 composer, int changed) {
        if ((changed & 11) == 2 && composer.j()) composer.L();
        else {
            if (n_2.G())
                n_2.S(-851176318, changed, -1,
                        "com.evsazo.shop.product.specifications.ui.specification.ComposableSingletons$InfoIconKt.lambda-3.<anonymous> (InfoIcon.kt:32)");
            // lambda2 is read when this runs, not at construction, so it is already set by
            // InfoIconComposables' static initializer.
            u2_2.a(null, null, 0L, 0L, null, 0.0F,
                    InfoIconComposables.INSTANCE.getLambda2(),
                    composer, 1572864, 63);
            if (n_2.G()) n_2.R();
        }
    }
}
