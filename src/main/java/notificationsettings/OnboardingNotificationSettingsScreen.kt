package notificationsettings

import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import app.ui.components.AppTextButton
import resources.R

/**
 * The onboarding's last screen for a user who chose to pick their notifications: the notification
 * settings fragment, put into the container by showFragment, above a button that finishes
 * onboarding through onClickEvent.
 */
@Composable
fun OnboardingNotificationSettingsScreen(
    showFragment: (FragmentContainerView) -> Unit,
    onClickEvent: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding()) {
        AndroidView(
            factory = { context ->
                FragmentContainerView(context).apply {
                    id = View.generateViewId()
                    showFragment(this)
                }
            },
            modifier = Modifier.weight(1f).fillMaxWidth(),
        )
        AppTextButton(
            text = stringResource(R.string.onboarding_notification_settings_continue),
            onClick = onClickEvent,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        )
    }
}
