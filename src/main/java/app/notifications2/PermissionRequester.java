package app.notifications2;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import kotlin.jvm.functions.Function1;

public interface PermissionRequester extends DefaultLifecycleObserver {

    /**
     * Requests the permission against the given lifecycle owner and returns the outcome.
     */
    PermissionResult requestPermission(Lifecycle lifecycleOwner);

    void observePermission(Lifecycle owner, Function1 callback);
}
