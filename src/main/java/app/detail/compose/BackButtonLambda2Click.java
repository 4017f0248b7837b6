/*
 * A zero-argument function whose invoke runs an empty onClick and returns Unit, so pressing a
 * button given this handler has no effect.
 */
package app.detail.compose;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class BackButtonLambda2Click extends Lambda implements Function0 {
    public static final BackButtonLambda2Click INSTANCE = new BackButtonLambda2Click();

    BackButtonLambda2Click() {
        super(0);
    }

    public final void onClick() {
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }
}
