/*
 * Resolves a g.e_2 for the current composition. It first reads the value held by
 * localRegistryOwner and, only when that is null, walks the local Context chain for one.
 * getCurrent opens and closes a single replaceable group, so callers see no net change in group
 * nesting.
 */
package app.activityresult;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The CompositionLocal containing the current g.e_2, falling back to the context chain.
 */
public final class ActivityResultRegistryOwnerLocal {
    public static final ActivityResultRegistryOwnerLocal INSTANCE = new ActivityResultRegistryOwnerLocal();
    private static final ProvidableCompositionLocal localRegistryOwner = CompositionLocalKt.d(null, NullRegistryOwnerFactory.INSTANCE, 1, null);

    private ActivityResultRegistryOwnerLocal() {}

    public final g.e_2 getCurrent(Composer composer, int changed) {
        composer.startReplaceableGroup(1418020823);
        g.e_2 owner = (g.e_2) composer.consume(localRegistryOwner);
        if (owner == null) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The loop unwraps ContextWrappers until one is a g.e_2. For example, a theme wrapper
            // around an Activity that implements g.e_2 takes one getBaseContext step and returns
            // the Activity. A Context that is not a wrapper ends the walk with null.
            while (true) {
                if (context instanceof ContextWrapper) {
                    if (!(context instanceof g.e_2)) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }
                } else {
                    context = null;
                }
                owner = (g.e_2) context;
                break;
            }
        }
        composer.endReplaceableGroup();
        return owner;
    }
}
