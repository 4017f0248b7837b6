package app.spec;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import qi0.t_2;
import y0.k_2;
import y0.n_2;

final class InfoIconLambda2 extends t_2 implements Function2 {
    public static final InfoIconLambda2 INSTANCE = new InfoIconLambda2();

    InfoIconLambda2() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((k_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Uses the same skip rule as InfoIconLambda1: mask 11 equal to 2 and composer.j() true.
     */
    public final void content(k_2 composer, int changed) {
        if ((changed & 11) == 2 && composer.j()) composer.L();
        else {
            // The key 1479409342 must stay equal to lambda2's key in InfoIconComposables.
            if (n_2.G())
                n_2.S(1479409342, changed, -1,
                        "com.evsazo.shop.product.specifications.ui.specification.ComposableSingletons$InfoIconKt.lambda-2.<anonymous> (InfoIcon.kt:33)");
            // Renders InfoIcon with the no-op InfoIconLambda2Body as its first argument.
            InfoIconKt.InfoIcon(InfoIconLambda2Body.INSTANCE, null, composer, 6, 2);
            if (n_2.G()) n_2.R();
        }
    }
}
