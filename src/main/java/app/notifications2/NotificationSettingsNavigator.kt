package app.notifications2

import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.evsazo.shop.auth.ui.login.AuthenticationActivity

class NotificationSettingsNavigator(
    private val context: Context
) {
    /** Opens the login screen */
    fun openLogin() {
        context.startActivity(
            AuthenticationActivity.createLoginIntent(context)
        )
    }

    /** Opens the device settings for managing all notifications for this app */
    fun openAppNotificationSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        }

        context.startActivity(intent)
    }

    /** Opens the device settings for managing the notification channel for the [notificationType] */
    fun openChannelNotificationSettings(notificationType: NotificationCategory) {
        // The channel id is the category's analyticsName, so the notification channel must be
        // created under that same id for this screen to open it.
        val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .putExtra(Settings.EXTRA_CHANNEL_ID, notificationType.analyticsName)

        context.startActivity(intent)
    }
}
