/*
 * Looks up an androidx.activity.o_2 for the composition. It tries localOwner first, then v_2.a on
 * the local View, then the local Context chain, and returns the first non-null result or null.
 * Each lookup after the first runs only when the earlier ones found nothing.
 */
package app.activityresult;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.activity.o_2;
import androidx.activity.v_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The CompositionLocal containing the current o_2, falling back to the view tree and the context chain.
 */
public final class OnBackPressedDispatcherOwnerLocal {
    public static final OnBackPressedDispatcherOwnerLocal INSTANCE = new OnBackPressedDispatcherOwnerLocal();
    private static final ProvidableCompositionLocal localOwner = CompositionLocalKt.d(null, NullOnBackPressedDispatcherOwnerFactory.INSTANCE, 1, null);

    private OnBackPressedDispatcherOwnerLocal() {}

    public final o_2 getCurrent(Composer composer, int changed) {
        composer.startReplaceableGroup(540186968);
        o_2 owner = (o_2) composer.consume(localOwner);
        // Groups the optional view-tree lookup. The closing composer.endReplaceableGroup() must stay paired with it.
        composer.startReplaceableGroup(1606493384);
        if (owner == null) {
            owner = v_2.a((View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView()));
        }
        // Reached in both branches, so the inner group always closes before the context fallback
        // starts.
        composer.endReplaceableGroup();
        if (owner == null) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            while (true) {
                // For example, a wrapper around an Activity that is an o_2 yields the Activity
                // after one getBaseContext step. A chain ending in a Context that is not a wrapper
                // gives null.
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
        composer.endReplaceableGroup();
        return owner;
    }
}
