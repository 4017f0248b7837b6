/*
 * Holds the ordered onboarding steps and the current one, deriving its position and its
 * neighbours, which are null past either end.
 */
package app.onboarding3

data class OnboardingState(
    val currentStep: OnboardingStep,
    val steps: List<OnboardingStep>,
) {
    val currentIndex: Int get() = steps.indexOf(currentStep)
    val nextStep: OnboardingStep? get() = steps.getOrNull(currentIndex + 1)
    val previousStep: OnboardingStep? get() = steps.getOrNull(currentIndex - 1)
}
