/*
 * Reports whether permission is granted and whether to show a rationale for a category.
 */
package app.notifications2;

public interface PermissionPolicy {

    boolean isGranted();

    boolean shouldShowRationale(NotificationCategory category);
}
