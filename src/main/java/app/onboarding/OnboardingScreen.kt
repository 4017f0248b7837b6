/*
 * Renders the onboarding flow as one screen: a header above the content for whichever step the
 * onboarding state currently names. It also provides a vertical padding modifier sized by the
 * screen configuration. Each step gets only its own state. The header and every step except Login
 * share the single click callback; Login instead gets the callback that hosts a fragment
 * container.
 */
package app.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentContainerView
import onboarding.ui.consent.OnboardingConsentStep
import app.onboarding.language.OnboardingLanguageStep
import app.onboarding.login.OnboardingLoginStep
import onboarding.notifications.OnboardingNotificationsStep
import app.onboarding3.OnboardingState
import app.onboarding3.OnboardingStep
import app.player.UserState
import com.evsazo.shop.onboarding.ui.BasicFilter
import privacy.consent2.ConsentState
import app.screens.presenter.OnboardingLanguageState
import app.theme.AppTheme
import app.ui.ScreenEffects
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import kotlinx.coroutines.flow.StateFlow

@Composable
fun OnboardingScreen(
    onboardingState: OnboardingState,
    consentState: StateFlow<ConsentState>,
    languageState: OnboardingLanguageState,
    notificationsState: StateFlow<UserState>,
    showFragment: (FragmentContainerView) -> Unit,
    onClick: (BasicFilter.ConsentEvent) -> Unit
) {
    // The Login step always gets a fixed white background, while every other step follows the
    // theme background, so theme changes never reach the login step.
    val background = if (onboardingState.currentStep == OnboardingStep.Login) Color.White else AppTheme.colors.background

    // Marking the scaffold as a traversal group makes accessibility services move through the
    // header and step content as one ordered group.
    Scaffold(
        modifier = Modifier.semantics { this.isTraversalGroup = true },
        backgroundColor = background
    ) {
        Column {
            OnboardingHeader(state = onboardingState, onClick = onClick)

            // The weight takes whatever height the header leaves in the column, and the system bar
            // and keyboard insets keep step content above the navigation bar and soft keyboard.
            Box(modifier = Modifier.navigationBarsPadding().imePadding().weight(1f).fillMaxWidth()) {
                // Any other step value leaves this area empty while the header still renders.
                when (onboardingState.currentStep) {
                    OnboardingStep.Language -> OnboardingLanguageStep(state = languageState, onClick = onClick)
                    OnboardingStep.Consent -> OnboardingConsentStep(state = consentState, onClick = onClick)
                    OnboardingStep.Login -> OnboardingLoginStep(showFragment = showFragment)
                    OnboardingStep.Notifications -> OnboardingNotificationsStep(state = notificationsState, onClick = onClick)
                    else -> {}
                }
            }
        }
    }
    // Runs after the scaffold in the same composition, so its effects follow this screen's
    // lifecycle.
    ScreenEffects()
}

/**
 * The modifier must be composed because reading the screen configuration local needs a
 * composition. For example, onboardingStepPadding(bottom = false) on a compact configuration gives
 * 24dp top and 0dp bottom, and 16dp top on other configurations.
 */
fun Modifier.onboardingStepPadding(top: Boolean = true, bottom: Boolean = true): Modifier = composed {
    val configuration = LocalScreenConfiguration.current
    val verticalPadding = (if (configuration.isCompact) 24 else 16).dp
    padding(
        top = if (top) verticalPadding else 0.dp,
        bottom = if (bottom) verticalPadding else 0.dp,
    )
}
