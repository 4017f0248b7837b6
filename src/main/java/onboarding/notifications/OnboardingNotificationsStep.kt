/*
 * Shows the onboarding step for push notifications. A title and message fill the free height, with
 * an enable button below them. A second button, for settings, appears only while the collected
 * user state is Recognized. Both buttons do nothing themselves; each hands a fixed
 * BasicFilter.ConsentEvent to onClick.
 */
package onboarding.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.onboarding.onboardingStepPadding
import app.player.UserState
import app.theme.AppTheme
import app.ui.components.AppTextButton
import app.ui.components.ButtonStyle2
import com.evsazo.shop.onboarding.ui.BasicFilter
import kotlinx.coroutines.flow.StateFlow
import resources.R

/**
 * The notifications step: turns push notifications on. A recognised (logged-in) user can also
 * choose which kinds of notifications to get, since the choices are kept per account.
 */
@Composable
fun OnboardingNotificationsStep(
    state: StateFlow<UserState>,
    onClick: (BasicFilter.ConsentEvent) -> Unit,
) {
    // collectAsState starts from the flow's current value and recomposes the step on each
    // emission. So the settings button can appear or disappear while the step is shown.
    val userState by state.collectAsState()
    Column(modifier = Modifier.fillMaxSize().onboardingStepPadding()) {
        // weight(1f) gives the text column all the height left over, which pushes the buttons to
        // the bottom of the step.
        Column(
            modifier = Modifier.weight(1f).padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                text = stringResource(R.string.onboarding_notifications_title),
                style = AppTheme.typography.displayLargeEmphasized,
            )
            Text(
                text = stringResource(R.string.onboarding_notifications_message),
                style = AppTheme.typography.bodySmall,
            )
        }
        // The test tag gives UI tests a fixed handle on the enable button.
        AppTextButton(
            text = stringResource(R.string.onboarding_notifications_enable),
            onClick = { onClick(BasicFilter.ConsentEvent.EnableNotifications) },
            modifier = Modifier.testTag("onboarding:push:enable").fillMaxWidth().padding(horizontal = 16.dp),
        )
        // Any other UserState shows only the enable button. The 8 dp Spacer sits inside the check,
        // so no gap is left when the second button is absent.
        if (userState is UserState.Recognized) {
            Spacer(Modifier.height(8.dp))
            AppTextButton(
                text = stringResource(R.string.onboarding_notifications_settings),
                onClick = { onClick(BasicFilter.ConsentEvent.NotificationSettings) },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                style = ButtonStyle2.secondaryButton(),
            )
        }
    }
}
