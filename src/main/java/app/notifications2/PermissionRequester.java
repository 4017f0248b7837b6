/*
 * Requests a permission for a lifecycle owner and lets callers observe results; as a
 * DefaultLifecycleObserver it can also receive lifecycle events.
 */
package app.notifications2;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PermissionRequester extends DefaultLifecycleObserver {

    PermissionResult requestPermission(LifecycleOwner lifecycleOwner);

    void observePermission(LifecycleOwner owner, Function1<? super PermissionResult, Unit> callback);
}
