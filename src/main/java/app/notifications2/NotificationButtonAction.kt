/*
 * What NotificationButton reports: bell taps and the permission sheet's action.
 */
package app.notifications2

sealed class NotificationButtonAction {
    data object PermissionRationale : NotificationButtonAction()

    data object Bell : NotificationButtonAction()
}
