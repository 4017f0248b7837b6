/*
 * A zero-argument function whose invoke calls an empty onClick and returns Unit, so a button wired
 * to it reacts to presses with nothing.
 */
package app.detail.compose;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class ShowButtonLambda2Click extends Lambda implements Function0 {
    public static final ShowButtonLambda2Click INSTANCE = new ShowButtonLambda2Click();

    ShowButtonLambda2Click() {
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
