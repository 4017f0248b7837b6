package app.spec;

import resources.IconResources;
import app.theme.AppTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import n0.l1_2;
import qi0.t_2;
import y0.k_2;
import y0.n_2;

final class InfoIconLambda1 extends t_2 implements Function2 {
    public static final InfoIconLambda1 INSTANCE = new InfoIconLambda1();

    InfoIconLambda1() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((k_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void content(k_2 composer, int changed) {
        // Mask 11 keeps bits 0, 1 and 3. The body is skipped only when just bit 1 is set and
        // composer.j() is true.
        if ((changed & 11) == 2 && composer.j()) composer.L();
        else {
            // The key 2062732965 must stay equal to lambda1's key. n_2.S and n_2.R are paired
            // under n_2.G().
            if (n_2.G())
                n_2.S(2062732965, changed, -1,
                        "com.evsazo.shop.product.specifications.ui.specification.ComposableSingletons$InfoIconKt.lambda-1.<anonymous> (InfoIcon.kt:19)");
            // Draws IconResources.infoIcon tinted with the theme's icon color.
            l1_2.a(j2.e_2.d(IconResources.infoIcon, composer, 0), null,
                    null,
                    AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getIconColor(),
                    composer, 56, 4);
            if (n_2.G()) n_2.R();
        }
    }
}
