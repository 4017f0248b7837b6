/*
 * Builds selectable Compose modifiers in two ways. selectable takes an explicit interaction source
 * and indication and passes them, with enabled, role and onClick, to
 * androidx.compose.foundation.e_2.c on Modifier.Companion. It wraps that through n_2.d with a
 * lambda that hands selected to u_2.X, then joins the result to the receiver and inspector data
 * through a2_2.b. composedSelectable defers this to composition, where it remembers one
 * interaction source and reads the indication before it calls selectable. The WithDefaults methods
 * decode a Kotlin default-argument mask and then delegate.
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
import x.a0_2;
import x.y_2;
import androidx.compose.runtime.Composer;

public abstract class SelectableModifiers {
    /**
     * The inspector lambda is created only when a2_2.c() returns true; otherwise the value from
     * a2_2.a() is used and no per-call object is made.
     */
    public static final Modifier selectable(final Modifier $this$selectable, final boolean selected, final l_2 interactionSource, final y_2 indication, final boolean enabled, final h_2 role, final Function0 onClick) {
        final class SelectableInspectorLambda extends t_2 implements Function1 {
            public SelectableInspectorLambda() {
                super(1);
            }

            public final void inspect(c2_2 inspectorInfo) {
                throw null;
            }

            @Override
            public Object invoke(Object o) {
                android.support.v4.media.session.b_2.a(o);
                inspect(null);
                return Unit.INSTANCE;
            }
        }
        // Captures selected at call time, so a new selection state needs a new call to selectable.
        final class SelectableSemanticsLambda extends t_2 implements Function1 {
            SelectableSemanticsLambda() {
                super(1);
            }

            public final void applySemantics(x_2 receiver) {
                u_2.X(receiver, selected);
            }

            @Override
            public Object invoke(Object o) {
                applySemantics((x_2) o);
                return Unit.INSTANCE;
            }
        }
        return a2_2.b($this$selectable, a2_2.c() ? new SelectableInspectorLambda() : a2_2.a(),
                n_2.d(androidx.compose.foundation.e_2.c(Modifier.Companion, interactionSource, indication, enabled, null, role, onClick, 8, null), false, new SelectableSemanticsLambda(), 1, null));
    }

    // Fills in the defaults chosen by the bits in mask, then delegates.
    public static Modifier selectableWithDefaults(Modifier $this$selectable, boolean selected, l_2 interactionSource, y_2 indication, boolean enabled, h_2 role, Function0 onClick, int mask, Object marker) {
        // Bit 8 sets enabled to true and bit 0x10 sets role to null; mask 0x18 does both, while
        // mask 0 keeps the passed values.
        return selectable($this$selectable, selected, interactionSource, indication, (mask & 8) != 0 ? true : enabled, (mask & 0x10) != 0 ? null : role, onClick);
    }

    /**
     * Unlike selectable, this needs no interaction source or indication from the caller, because
     * ComposedSelectableFactory supplies both inside composition.
     */
    public static final Modifier composedSelectable(final Modifier $this$selectable, final boolean selected, final boolean enabled, final h_2 role, final Function0 onClick) {
        final class ComposedSelectableInspectorLambda extends t_2 implements Function1 {
            public ComposedSelectableInspectorLambda() {
                super(1);
            }

            public final void inspect(c2_2 inspectorInfo) {
                throw null;
            }

            @Override
            public Object invoke(Object o) {
                android.support.v4.media.session.b_2.a(o);
                inspect(null);
                return Unit.INSTANCE;
            }
        }
        // Three-argument factory: B casts its arguments to the Modifier, the Composer and a Number
        // whose int value is the changed mask used for tracing.
        final class ComposedSelectableFactory extends t_2 implements pi0.n_2 {
            ComposedSelectableFactory() {
                super(3);
            }

            @Override
            public Object B(Object o, Object o1, Object o2) {
                return create((Modifier) o, (Composer) o1, ((Number) o2).intValue());
            }

            public final Modifier create(Modifier composed, Composer composer, int changed) {
                // This group is closed by the endReplaceableGroup just before the return, and the
                // trace start and end are guarded by the same check.
                composer.startReplaceableGroup(-2124609672);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2124609672, changed, -1,
                            "androidx.compose.foundation.selection.selectable.<anonymous> (Selectable.kt:68)");
                }
                Modifier.a_2 companion = Modifier.Companion;
                // A new source is made only when composer.rememberedValue() returns Composer.Companion.getEmpty(); the stored object
                // is reused after that. This composer.A is closed by the composer.S below.
                composer.startReplaceableGroup(-492369756);
                Object remembered = composer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    // Runs only on the first composition at this call site, so later
                    // recompositions keep the same interaction source.
                    remembered = a0.k_2.a();
                    composer.updateRememberedValue(remembered);
                }
                composer.endReplaceableGroup();
                l_2 interactionSource = (l_2) remembered;
                // Indication is read from a composition local here, so it follows the value
                // provided around this composition.
                y_2 indication = (y_2) composer.consume(a0_2.a());
                // Builds on Modifier.Companion rather than on composed, because
                // androidx.compose.ui.c_2.a receives the receiver separately.
                Modifier result = SelectableModifiers.selectable(companion, selected, interactionSource, indication, enabled, role, onClick);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceableGroup();
                return result;
            }
        }
        return androidx.compose.ui.c_2.a($this$selectable, a2_2.c() ? new ComposedSelectableInspectorLambda() : a2_2.a(), new ComposedSelectableFactory());
    }

    // Fills in the defaults chosen by the bits in mask, then delegates.
    public static Modifier composedSelectableWithDefaults(Modifier $this$selectable, boolean selected, boolean enabled, h_2 role, Function0 onClick, int mask, Object marker) {
        // Bit 2 sets enabled to true and bit 4 sets role to null; for example, mask 6 applies
        // both.
        return composedSelectable($this$selectable, selected, (mask & 2) != 0 ? true : enabled, (mask & 4) != 0 ? null : role, onClick);
    }
}
