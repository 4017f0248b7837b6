package app.activityresult;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import y0.k_2;
import y0.u_2;
import y0.z1_2;

/**
 * The CompositionLocal containing the current g.e_2, falling back to the context chain.
 */
public final class ActivityResultRegistryOwnerLocal {
    public static final ActivityResultRegistryOwnerLocal INSTANCE = new ActivityResultRegistryOwnerLocal();
    /**
     * Defaults to null, which makes getCurrent fall back to the context chain.
     */
    private static final z1_2 localRegistryOwner = u_2.d(null, NullRegistryOwnerFactory.INSTANCE, 1, null);

    private ActivityResultRegistryOwnerLocal() {}

    public final g.e_2 getCurrent(k_2 composer, int changed) {
        composer.A(1418020823);
        g.e_2 owner = (g.e_2) composer.i(localRegistryOwner);
        if (owner == null) {
            Context context = (Context) composer.i(AndroidCompositionLocals_androidKt.getLocalContext());
            // Unwraps ContextWrapper layers until one implements g.e_2. A context that is not a
            // wrapper ends the search with null.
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
        composer.S();
        return owner;
    }
}
