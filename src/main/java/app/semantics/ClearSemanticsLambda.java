/*
 * Stateless one-argument function kept as a singleton in INSTANCE: invoke casts its receiver to
 * x_2, passes it to u_2.J and returns Unit.
 */
package app.semantics;

import k2.u_2;
import k2.x_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import qi0.t_2;

final class ClearSemanticsLambda extends t_2 implements Function1 {
    public static final ClearSemanticsLambda INSTANCE;

    static {
        INSTANCE = new ClearSemanticsLambda();
    }

    /**
     * Arity 1 goes to the superclass to match Function1.
     */
    ClearSemanticsLambda() {
        super(1);
    }

    public final void clearSemantics(final x_2 $this$semantics) {
        u_2.J($this$semantics);
    }

    @Override
    public Object invoke(final Object receiver) {
        clearSemantics((x_2) receiver);
        return Unit.a;
    }
}
