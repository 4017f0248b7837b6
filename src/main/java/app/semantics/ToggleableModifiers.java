/*
 * Builds toggleable Compose modifiers. toggleable turns the boolean value into a state through
 * l2.b_2.a and makes a click lambda that reports the opposite value, then delegates to
 * toggleableCore. toggleableCore passes the interaction source, indication, enabled, role and
 * click lambda to androidx.compose.foundation.e_2.c. It adds a semantics lambda that hands the
 * state to u_2.k0 and joins the result to the receiver with inspector data.
 */
package app.semantics;

import a0.l_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.a2_2;
import androidx.compose.ui.platform.c2_2;
import k2.h_2;
import k2.n_2;
import k2.u_2;
import k2.x_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import qi0.t_2;
import x.y_2;

public abstract class ToggleableModifiers {
    /**
     * The inner chain starts from Modifier.a_5, and a2_2.b attaches it to the receiver; the
     * inspector lambda is made only when a2_2.c() is true.
     */
    public static final Modifier toggleable(final Modifier $this$toggleable, final boolean value, final l_2 interactionSource, final y_2 indication, final boolean enabled, final h_2 role, final Function1 onValueChange) {
        final class ToggleableInspectorLambda extends t_2 implements Function1 {
            public ToggleableInspectorLambda() {
                super(1);
            }

            public final void inspect(c2_2 inspectorInfo) {
                throw null;
            }

            @Override
            public Object invoke(Object o) {
                android.support.v4.media.session.b_2.a(o);
                inspect(null);
                return Unit.a;
            }
        }
        final class ToggleClickLambda extends t_2 implements Function0 {
            ToggleClickLambda() {
                super(0);
            }

            /**
             * Reports the flipped value rather than changing anything itself: with value true, a
             * click calls onValueChange(false), and the caller must call again with the new value
             * for the next click to flip back.
             */
            public final void toggle() {
                onValueChange.invoke(!value);
            }

            @Override
            public Object invoke() {
                toggle();
                return Unit.a;
            }
        }
        return a2_2.b($this$toggleable, a2_2.c() ? new ToggleableInspectorLambda() : a2_2.a(),
                toggleableCore(Modifier.a_5, l2.b_2.a(value), interactionSource, indication, enabled, role, new ToggleClickLambda()));
    }

    /**
     * Takes a ready state object and a plain onClick, so the caller decides what a click means; as
     * in toggleable, the click chain is built on Modifier.a_5, and the receiver joins only at
     * a2_2.b.
     */
    public static final Modifier toggleableCore(final Modifier $this$toggleableCore, final l2.a_2 state, final l_2 interactionSource, final y_2 indication, final boolean enabled, final h_2 role, final Function0 onClick) {
        final class ToggleableCoreInspectorLambda extends t_2 implements Function1 {
            public ToggleableCoreInspectorLambda() {
                super(1);
            }

            public final void inspect(c2_2 inspectorInfo) {
                throw null;
            }

            @Override
            public Object invoke(Object o) {
                android.support.v4.media.session.b_2.a(o);
                inspect(null);
                return Unit.a;
            }
        }
        final class ToggleableCoreSemanticsLambda extends t_2 implements Function1 {
            ToggleableCoreSemanticsLambda() {
                super(1);
            }

            public final void applySemantics(x_2 receiver) {
                u_2.k0(receiver, state);
            }

            @Override
            public Object invoke(Object o) {
                applySemantics((x_2) o);
                return Unit.a;
            }
        }
        return a2_2.b($this$toggleableCore, a2_2.c() ? new ToggleableCoreInspectorLambda() : a2_2.a(),
                n_2.d(androidx.compose.foundation.e_2.c(Modifier.a_5, interactionSource, indication, enabled, null, role, onClick, 8, null), false, new ToggleableCoreSemanticsLambda(), 1, null));
    }
}
