/*
 * Turns onboarding events into calls on the injected analytics tracker: screen views for the
 * flow's start, its completion and each step, and actions for button taps and consent choices.
 * Step page names and page types come from the two private mappers, so a new step value must first
 * be added to stepPageName's exhaustive when. Consent actions repeat one string as the action
 * name, the friendly page name and the navigation click. Plain onboarding taps send only a
 * navigationClick under the action name onboarding. The class holds no state of its own, so its
 * methods can be called in any order.
 */
package app.onboarding3

import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.ScreenView
import app.analytics.adobe.AdobeAnalyticsAction
import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.adobe.pageParams
import app.analytics.adobe.pageTypeParams

/**
 * Analytics tracking for the onboarding flow.
 *
 * Each step fires a page view named "onboarding":
 *   1. onboarding:language      pageType=onboarding
 *   2. consent:popup:step1      pageType=consent
 *   3. onboarding:login         pageType=onboarding
 *   4. onboarding:push          pageType=onboarding
 */
class OnboardingTracker(private val tracker: AnalyticsTracker) {

    companion object

    /**
     * Start and completion use their own pageType values and carry no page-name parameters, unlike
     * the per-step views from trackStep.
     */
    fun trackOnboardingStarted() = tracker.trackScreenView(
        ScreenView(AdobeAnalyticsState("onboarding started", mapOf("pageType" to "onboarding:start"))),
    )

    fun trackOnboardingCompleted() = tracker.trackScreenView(
        ScreenView(AdobeAnalyticsState("onboarding completed", mapOf("pageType" to "onboarding:complete"))),
    )

    /**
     * Joins the page-name and page-type maps with +, so if both maps held the same key, the
     * page-type value would win. For example, Consent gives the page name consent:popup:step1 and
     * the type consent.
     */
    fun trackStep(step: OnboardingStep) = tracker.trackScreenView(
        ScreenView(
            AdobeAnalyticsState(
                "onboarding",
                pageParams(stepPageName(step)) +
                    pageTypeParams(stepGroup(step)),
            ),
        ),
    )

    /** Fired when the user accepts all cookie categories on step 1 or step 2. */
    fun trackConsentAcceptAll(isFirstStep: Boolean) {
        // Only this label changes between the two steps: true gives consent:popup:step1:accept-all
        // and false gives consent:popup:step2:accept-all.
        val step = if (isFirstStep) "step1" else "step2"
        tracker.trackAction(
            AnalyticsAction(
                AdobeAnalyticsAction(
                    "consent:popup:$step:accept-all",
                    mapOf(
                        "friendlyPageName" to "consent:popup:$step:accept-all",
                        "navigationClick" to "consent:popup:$step:accept-all",
                        "pageType" to "consent",
                    ),
                ),
            ),
        )
    }

    /** Fired when the user declines consent on step 1. */
    fun trackConsentDeclined() = tracker.trackAction(
        AnalyticsAction(
            AdobeAnalyticsAction(
                "consent:popup:step1:declined",
                mapOf(
                    "friendlyPageName" to "consent:popup:step1:declined",
                    "navigationClick" to "consent:popup:step1:declined",
                    "pageType" to "consent",
                ),
            ),
        ),
    )

    /**
     * The plain button taps here and below share the action name onboarding and differ only in
     * their navigationClick value.
     */
    fun trackLanguageContinue() = tracker.trackAction(
        AnalyticsAction(AdobeAnalyticsAction("onboarding", mapOf("navigationClick" to "onboarding:language:continue"))),
    )

    /** Fired when the user chooses to configure consent on step 1. */
    fun trackConfigureConsent() = tracker.trackAction(
        AnalyticsAction(
            AdobeAnalyticsAction(
                "consent:popup:step1:configure",
                mapOf(
                    "friendlyPageName" to "consent:popup:step1:configure",
                    "navigationClick" to "consent:popup:step1:configure",
                    "pageType" to "consent",
                ),
            ),
        ),
    )

    fun trackLoginSkip() = tracker.trackAction(
        AnalyticsAction(AdobeAnalyticsAction("onboarding", mapOf("navigationClick" to "onboarding:login:skip"))),
    )

    fun trackPushNotifications() = tracker.trackAction(
        AnalyticsAction(AdobeAnalyticsAction("onboarding", mapOf("navigationClick" to "onboarding:push:notifications"))),
    )

    fun trackEnablePush() = tracker.trackAction(
        AnalyticsAction(AdobeAnalyticsAction("onboarding", mapOf("navigationClick" to "onboarding:push:enablepush"))),
    )

    fun trackPushSkip() = tracker.trackAction(
        AnalyticsAction(AdobeAnalyticsAction("onboarding", mapOf("navigationClick" to "onboarding:push:skip"))),
    )

    /** Fired when the user saves their preferences on step 2. */
    fun trackConsentSave(consentPreferences: Map<String, Boolean>) {
        val pageName = "consent:popup:step2:save"
        // Writes each preference as key=yes or key=no and joins them with pipes, in the map's
        // iteration order. For example, {ads=true, stats=false} becomes ads=yes|stats=no, and an
        // empty map sends an empty string.
        val consentChoices = consentPreferences.mapValues { if (it.value) "yes" else "no" }
            .entries.joinToString("|")
        tracker.trackAction(
            AnalyticsAction(
                AdobeAnalyticsAction(
                    pageName,
                    mapOf(
                        "friendlyPageName" to pageName,
                        "navigationClick" to pageName,
                        "pageType" to "consent",
                        "consentPopupChoices" to consentChoices,
                    ),
                ),
            ),
        )
    }

    /**
     * The when is exhaustive with no else branch, so a new OnboardingStep value will not compile
     * until it is given a page name here.
     */
    private fun stepPageName(step: OnboardingStep) = when (step) {
        OnboardingStep.Language -> "onboarding:language"
        OnboardingStep.Consent -> "consent:popup:step1"
        OnboardingStep.Login -> "onboarding:login"
        OnboardingStep.Notifications -> "onboarding:push"
    }

    /**
     * Only Consent falls in the consent group; every other step, including any added later, falls
     * in onboarding.
     */
    private fun stepGroup(step: OnboardingStep) = when (step) {
        OnboardingStep.Consent -> "consent"
        else -> "onboarding"
    }
}
