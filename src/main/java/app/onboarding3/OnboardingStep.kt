package app.onboarding3

/**
 * The onboarding steps in the order they are shown; the view model leaves out those the
 * configuration turns off.
 */
enum class OnboardingStep {
    Language,
    Consent,
    Login,
    Notifications,
}
