// Stand-in for dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl (com.google.dagger:hilt-android, an AAR): runs its listeners once, when cleared, on the main thread.
package dagger.hilt.android.internal.lifecycle;

import android.os.Looper;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;

import java.util.LinkedHashSet;
import java.util.Set;

public final class RetainedLifecycleImpl implements ActivityRetainedLifecycle, ViewModelLifecycle {
    private final Set<OnClearedListener> listeners = new LinkedHashSet<>();
    private boolean cleared = false;

    @Override
    public void addOnClearedListener(OnClearedListener listener) {
        checkMainThread();
        if (cleared) {
            throw new IllegalStateException("There was a race between the call to add/remove an OnClearedListener and onCleared(). This can happen when posting to the Main thread from a background thread, which is not supported.");
        }
        listeners.add(listener);
    }

    @Override
    public void removeOnClearedListener(OnClearedListener listener) {
        checkMainThread();
        // After dispatchOnCleared this stub still accepts a removal, while hilt-android's class
        // throws the same race error for removing as for adding.
        listeners.remove(listener);
    }

    public void dispatchOnCleared() {
        checkMainThread();
        cleared = true;
        for (OnClearedListener listener : listeners) {
            listener.onCleared();
        }
    }

    private static void checkMainThread() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
    }
}
