/*
 * Zero-argument function object whose invoke calls the empty noOp and returns Unit.INSTANCE;
 * InfoIconLambda2 passes its singleton as InfoIcon's first argument.
 */
package app.spec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InfoIconLambda2Body extends Lambda implements Function0 {
    public static final InfoIconLambda2Body INSTANCE = new InfoIconLambda2Body();

    InfoIconLambda2Body() {
        super(0);
    }

    public final void noOp() {
    }

    @Override
    public Object invoke() {
        noOp();
        return Unit.INSTANCE;
    }
}
