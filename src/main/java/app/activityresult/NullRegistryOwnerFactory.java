/*
 * Function0 returning a null g.e_2, given to CompositionLocalKt.d when
 * ActivityResultRegistryOwnerLocal builds localRegistryOwner.
 */
package app.activityresult;

import kotlin.jvm.functions.Function0;

import qi0.t_2;

final class NullRegistryOwnerFactory extends t_2 implements Function0 {
    public static final NullRegistryOwnerFactory INSTANCE = new NullRegistryOwnerFactory();

    NullRegistryOwnerFactory() {
        super(0);
    }

    @Override
    public final g.e_2 invoke() {
        return null;
    }
}
