package app.activityresult;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.activity.t_2;
import androidx.activity.w_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import y0.k_2;
import y0.u_2;
import y0.z1_2;

/**
 * The CompositionLocal containing the current t_2, falling back to the view tree and the context chain.
 */
public final class OnBackPressedDispatcherLocal {
    public static final int $stable;
    public static final OnBackPressedDispatcherLocal INSTANCE;
    private static final z1_2 localDispatcher;

    static {
        $stable = 0;
        INSTANCE = new OnBackPressedDispatcherLocal();
        localDispatcher = u_2.d(null, NullOnBackPressedDispatcherFactory.INSTANCE, 1, null);
    }

    private OnBackPressedDispatcherLocal() {}

    public final t_2 getCurrent(k_2 composer, int changed) {
        composer.A(-2068013981);
        // Lookup order is composition local, then the local view tree, then the context chain. The
        // result may still be null.
        t_2 dispatcher = (t_2) composer.i(localDispatcher);
        // Groups the optional view-tree lookup. The closing composer.S() must stay paired with it.
        composer.A(1680121597);
        if (dispatcher == null) {
            dispatcher = w_2.a((View) composer.i(AndroidCompositionLocals_androidKt.getLocalView()));
        }
        composer.S();
        if (dispatcher == null) {
            Context context = (Context) composer.i(AndroidCompositionLocals_androidKt.getLocalContext());
            // Unwraps base contexts until one implements t_2. A context that is not a wrapper
            // yields null.
            while (true) {
                if (context instanceof ContextWrapper) {
                    if (!(context instanceof t_2)) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }
                } else {
                    context = null;
                }
                dispatcher = (t_2) context;
                break;
            }
        }
        composer.S();
        return dispatcher;
    }
}
