/*
 * Contract for a notification permission prompt: exposes state, rationale and granted or denied
 * values, shows messages and receives the permission result.
 */
package app.notifications2;

import pl0.c0_2;
import pl0.g_2;
import pl0.m0_2;

public interface PermissionController {

    void setCallback(NotificationButtonAction notificationButtonAction);

    g_2 getState();

    m0_2 getRationale();

    void showMessage(String message);

    c0_2 getGranted();

    c0_2 getDenied();

    void onResult(PermissionResult permissionResult);
}
