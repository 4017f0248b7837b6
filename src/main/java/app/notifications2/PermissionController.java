package app.notifications2;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.Flow;

/**
 * Holds the callback, state getters and result handling for the permission screen.
 */
public interface PermissionController {

    void setCallback(NotificationButtonAction notificationButtonAction);

    Flow getState();

    SharedFlow getRationale();

    void showMessage(String message);

    SharedFlow getGranted();

    SharedFlow getDenied();

    void onResult(PermissionResult permissionResult);
}
