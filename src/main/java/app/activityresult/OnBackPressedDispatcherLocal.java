/*
 * Finds the androidx.activity.t_2 for the current composition in three steps, each tried only if
 * the earlier ones gave null. The first is the value held by localDispatcher, then w_2.a applied
 * to the composition's local View, then the nearest t_2 in the local Context's wrapper chain.
 * getCurrent returns null if all three fail.
 */
package app.activityresult;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.activity.t_2;
import androidx.activity.w_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The CompositionLocal containing the current t_2, falling back to the view tree and the context chain.
 */
public final class OnBackPressedDispatcherLocal {
    public static final int $stable;
    public static final OnBackPressedDispatcherLocal INSTANCE;
    private static final ProvidableCompositionLocal localDispatcher;

    static {
        $stable = 0;
        INSTANCE = new OnBackPressedDispatcherLocal();
        localDispatcher = CompositionLocalKt.d(null, NullOnBackPressedDispatcherFactory.INSTANCE, 1, null);
    }

    private OnBackPressedDispatcherLocal() {}

    public final t_2 getCurrent(Composer composer, int changed) {
        composer.startReplaceableGroup(-2068013981);
        t_2 dispatcher = (t_2) composer.consume(localDispatcher);
        // Groups the optional view-tree lookup. The closing composer.endReplaceableGroup() must stay paired with it.
        composer.startReplaceableGroup(1680121597);
        if (dispatcher == null) {
            dispatcher = w_2.a((View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView()));
        }
        // The inner group is closed whether or not the view lookup ran, so both branches leave the
        // same group structure.
        composer.endReplaceableGroup();
        if (dispatcher == null) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            while (true) {
                // Unwrapping stops at the first ContextWrapper that is a t_2. A Context that is
                // not a wrapper ends the walk with null, even if it is a t_2.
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
        // Closes the outer group opened at entry; every path reaches here, including those that
        // return null.
        composer.endReplaceableGroup();
        return dispatcher;
    }
}
