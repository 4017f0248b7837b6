/*
 * Function0 that always returns a null androidx.activity.t_2, passed to CompositionLocalKt.d when
 * OnBackPressedDispatcherLocal creates its local.
 */
package app.activityresult;

import kotlin.jvm.functions.Function0;

import qi0.t_2;

final class NullOnBackPressedDispatcherFactory extends t_2 implements Function0 {
    public static final NullOnBackPressedDispatcherFactory INSTANCE = new NullOnBackPressedDispatcherFactory();

    NullOnBackPressedDispatcherFactory() {
        super(0);
    }

    @Override
    public final androidx.activity.t_2 invoke() {
        return null;
    }
}
