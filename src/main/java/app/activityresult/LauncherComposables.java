/*
 * Creates, remembers and returns a RememberedLauncher for a contract. rememberLauncher finds a
 * g.e_2 through ActivityResultRegistryOwnerLocal and takes its registry. It keeps one
 * LauncherHolder and one RememberedLauncher across recompositions. Registration happens inside
 * RegisterEffect, which stores what registry.j returns in the shared holder, so calls on the
 * returned launcher reach the most recently stored one.
 */
package app.activityresult;

import kotlin.jvm.functions.Function1;

import qi0.t_2;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public abstract class LauncherComposables {
    public static final RememberedLauncher rememberLauncher(h.a_2 contract, Function1 onResult, Composer composer,
            int changed) {
        composer.startReplaceableGroup(-1408504823);
        State onResultState = SnapshotStateKt.p(contract, composer, 8);
        // changed >> 3 & 0xe moves bits 4 to 6 of changed down to bits 1 to 3; for example,
        // changed = 48 gives 6.
        State currentOnResult = SnapshotStateKt.p(onResult, composer, changed >> 3 & 0xe);
        // The key comes from i1.c_2.b with UuidKeyFactory as its source, so a freshly created
        // value is a random UUID string.
        String key = (String) i1.c_2.b(new Object[0], null, null, UuidKeyFactory.INSTANCE, composer, 3080, 6);
        g.e_2 registryOwner = ActivityResultRegistryOwnerLocal.INSTANCE.getCurrent(composer, 6);
        if (registryOwner == null) {
            throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner"
                    .toString());
        }
        g.d_2 registry = registryOwner.c();
        composer.startReplaceableGroup(-3687241);
        Object holderValue = composer.rememberedValue();
        Composer.a_2 composerCompanion = Composer.Companion;
        // A stored value equal to composerCompanion.a() means nothing was remembered yet. Only
        // then is a new object created and stored, so later recompositions get the same holder,
        // and the launcher below is built around that same holder.
        if (holderValue == composerCompanion.a()) {
            holderValue = new LauncherHolder();
            composer.updateRememberedValue(holderValue);
        }
        composer.endReplaceableGroup();
        LauncherHolder holder = (LauncherHolder) holderValue;
        composer.startReplaceableGroup(-3687241);
        Object launcherValue = composer.rememberedValue();
        if (launcherValue == composerCompanion.a()) {
            launcherValue = new RememberedLauncher(holder, onResultState);
            composer.updateRememberedValue(launcherValue);
        }
        composer.endReplaceableGroup();
        RememberedLauncher launcher = (RememberedLauncher) launcherValue;
        // Registers the launcher while the effect is active and unregisters it on dispose.
        final class RegisterEffect extends t_2 implements Function1 {
            RegisterEffect() {
                super(1);
            }

            private static final void deliverResult(State onResultState, Object result) {
                ((Function1) onResultState.getValue()).invoke(result);
            }

            public final DisposableEffectResult onEffect(DisposableEffectScope scope) {
                // The callback reads currentOnResult's value when a result arrives, not at
                // registration, and then invokes it as a Function1.
                holder.setLauncher(registry.j(key, contract, result -> deliverResult(currentOnResult, result)));
                LauncherHolder launcherHolder = holder;
                return new UnregisterOnDispose(launcherHolder);
            }

            @Override
            public Object invoke(Object o) {
                return onEffect((DisposableEffectScope) o);
            }
        }
        EffectsKt.a(registry, key, contract, new RegisterEffect(), composer, 520);
        composer.endReplaceableGroup();
        return launcher;
    }
}
