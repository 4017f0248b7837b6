package app.activityresult;

import kotlin.jvm.functions.Function1;

import qi0.t_2;

import y0.e3_2;
import y0.g0_2;
import y0.h0_2;
import y0.j0_2;
import y0.k_2;
import y0.o3_2;

public abstract class LauncherComposables {
    /**
     * Returns one launcher object kept across recompositions. Registration follows the effect
     * below.
     */
    public static final RememberedLauncher rememberLauncher(h.a_2 contract, Function1 onResult, k_2 composer,
            int changed) {
        composer.A(-1408504823);
        o3_2 onResultState = e3_2.p(contract, composer, 8);
        // Kept current, so a newer onResult is used without registering again.
        o3_2 currentOnResult = e3_2.p(onResult, composer, changed >> 3 & 0xe);
        // The key comes from UuidKeyFactory, so it is a random UUID string.
        String key = (String) i1.c_2.b(new Object[0], null, null, UuidKeyFactory.INSTANCE, composer, 3080, 6);
        g.e_2 registryOwner = ActivityResultRegistryOwnerLocal.INSTANCE.getCurrent(composer, 6);
        // Having no owner in either the composition or the context chain is an error.
        if (registryOwner == null) {
            throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner"
                    .toString());
        }
        g.d_2 registry = registryOwner.c();
        composer.A(-3687241);
        Object holderValue = composer.B();
        k_2.a_2 composerCompanion = k_2.a;
        // Created once for this slot. Later recompositions reuse the stored holder.
        if (holderValue == composerCompanion.a()) {
            holderValue = new LauncherHolder();
            composer.r(holderValue);
        }
        composer.S();
        LauncherHolder holder = (LauncherHolder) holderValue;
        composer.A(-3687241);
        Object launcherValue = composer.B();
        if (launcherValue == composerCompanion.a()) {
            launcherValue = new RememberedLauncher(holder, onResultState);
            composer.r(launcherValue);
        }
        composer.S();
        RememberedLauncher launcher = (RememberedLauncher) launcherValue;
        // Registers the launcher while the effect is active and unregisters it on dispose.
        final class RegisterEffect extends t_2 implements Function1 {
            RegisterEffect() {
                super(1);
            }

            private static final void deliverResult(o3_2 onResultState, Object result) {
                ((Function1) onResultState.getValue()).invoke(result);
            }

            public final g0_2 onEffect(h0_2 scope) {
                holder.setLauncher(registry.j(key, contract, result -> deliverResult(currentOnResult, result)));
                LauncherHolder launcherHolder = holder;
                return new UnregisterOnDispose(launcherHolder);
            }

            @Override
            public Object invoke(Object o) {
                return onEffect((h0_2) o);
            }
        }
        // registry, key and contract are passed as the effect's keys.
        j0_2.a(registry, key, contract, new RegisterEffect(), composer, 520);
        composer.S();
        return launcher;
    }
}
