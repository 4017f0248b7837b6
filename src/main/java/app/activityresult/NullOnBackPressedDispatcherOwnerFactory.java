/*
 * Function0 that always returns null for androidx.activity.o_2, handed to CompositionLocalKt.d by
 * OnBackPressedDispatcherOwnerLocal when it creates localOwner.
 */
package app.activityresult;

import androidx.activity.o_2;

import kotlin.jvm.functions.Function0;

import qi0.t_2;

final class NullOnBackPressedDispatcherOwnerFactory extends t_2 implements Function0 {
    public static final NullOnBackPressedDispatcherOwnerFactory INSTANCE = new NullOnBackPressedDispatcherOwnerFactory();

    NullOnBackPressedDispatcherOwnerFactory() {
        super(0);
    }

    @Override
    public final o_2 invoke() {
        return null;
    }
}
