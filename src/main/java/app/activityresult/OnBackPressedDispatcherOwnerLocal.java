package app.activityresult;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.activity.o_2;
import androidx.activity.v_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import y0.k_2;
import y0.u_2;
import y0.z1_2;

/**
 * The CompositionLocal containing the current o_2, falling back to the view tree and the context chain.
 */
public final class OnBackPressedDispatcherOwnerLocal {
    public static final OnBackPressedDispatcherOwnerLocal INSTANCE = new OnBackPressedDispatcherOwnerLocal();
    private static final z1_2 localOwner = u_2.d(null, NullOnBackPressedDispatcherOwnerFactory.INSTANCE, 1, null);

    private OnBackPressedDispatcherOwnerLocal() {}

    public final o_2 getCurrent(k_2 composer, int changed) {
        composer.A(540186968);
        // Lookup order is composition local, then the local view tree, then the context chain. The
        // result may still be null.
        o_2 owner = (o_2) composer.i(localOwner);
        // Groups the optional view-tree lookup. The closing composer.S() must stay paired with it.
        composer.A(1606493384);
        if (owner == null) {
            owner = v_2.a((View) composer.i(AndroidCompositionLocals_androidKt.getLocalView()));
        }
        composer.S();
        if (owner == null) {
            Context context = (Context) composer.i(AndroidCompositionLocals_androidKt.getLocalContext());
            // Unwraps base contexts until one implements o_2. A context that is not a wrapper
            // yields null.
            while (true) {
                if (context instanceof ContextWrapper) {
                    if (!(context instanceof o_2)) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }
                } else {
                    context = null;
                }
                owner = (o_2) context;
                break;
            }
        }
        composer.S();
        return owner;
    }
}
