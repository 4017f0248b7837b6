package app.notifications2;

import androidx.lifecycle.i_2;
import androidx.lifecycle.y_2;
import kotlin.jvm.functions.Function1;

public interface PermissionRequester extends i_2 {

    /**
     * Requests the permission against the given lifecycle owner and returns the outcome.
     */
    PermissionResult requestPermission(y_2 lifecycleOwner);

    void observePermission(y_2 owner, Function1 callback);
}
