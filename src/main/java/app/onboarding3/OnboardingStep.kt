package app.onboarding3

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import app.theme.Palette
import resources.R

/**
 * The onboarding steps in the order they are shown; the view model leaves out those the
 * configuration turns off. Each step gives the header its background colour and image, and says
 * whether the header offers back (the first step has none) and skip (login and notifications can be
 * skipped; the view model tracks those skips).
 */
enum class OnboardingStep(
    val backgroundColor: Color,
    @DrawableRes val image: Int,
    val showBackButton: Boolean,
    val showSkipButton: Boolean,
) {
    Language(Palette.blueLight, R.drawable.onboarding_language, showBackButton = false, showSkipButton = false),
    Consent(Palette.greenLight, R.drawable.onboarding_consent, showBackButton = true, showSkipButton = false),
    Login(Palette.secondary, R.drawable.onboarding_login, showBackButton = true, showSkipButton = true),
    Notifications(Palette.orangeLight, R.drawable.onboarding_notifications, showBackButton = true, showSkipButton = true),
}
