/*
 * Runs a multi-step onboarding flow: the current step lives in Compose state, UI events move it
 * forward or back, and each step shown is reported to the tracker. The consent, screen and player
 * interfaces are delegated to the injected objects, and only onStart and release are overridden,
 * to add tracking before delegating. Completion, closing and external links leave as actions on a
 * shared flow. That flow is merged with the delegates' own action streams and exposed through
 * actions(). Which steps appear is fixed once, at construction, from the interactor's flags.
 */
package com.evsazo.shop.onboarding.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.evsazo.shop.onboarding.ui.BasicFilter.NavigationEvent as Action
import com.evsazo.shop.onboarding.ui.BasicFilter.ConsentEvent as Interaction
import consent.ConsentViewModel
import app.consent.Consent
import app.flags2.FlagRepository
import app.network.options.JsonAdapterOptions
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import app.screens.presenter.ScreenPresenter
import app.player.PlayerCallbacks
import app.onboarding3.OnboardingState
import app.onboarding3.OnboardingStep
import app.onboarding3.OnboardingTracker
import onboarding.OnboardingPrefs

internal class OnboardingViewModel(
    private val consentViewModel: ConsentViewModel,
    private val languageViewModel: ScreenPresenter,
    private val notificationsViewModel: PlayerCallbacks,
    oneTimeFlags: FlagRepository,
    private val analytics: OnboardingTracker,
    private val interactor: JsonAdapterOptions,
) : ViewModel(),
    ConsentViewModel by consentViewModel,
    ScreenPresenter by languageViewModel,
    PlayerCallbacks by notificationsViewModel {

    /**
     * Property initializers and init blocks run in declaration order, so this state exists before
     * the init block reads state.currentStep.
     */
    private val stateHolder = mutableStateOf(createInitialState())

    val state: OnboardingState
        get() = stateHolder.value

    /**
     * With no replay and one extra slot that drops the oldest value, tryEmit never suspends or
     * fails. A slow collector sees only the newest pending action, and actions emitted while
     * nothing collects are lost.
     */
    private val eventFlow = MutableSharedFlow<Action>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    // Own actions merged with those of the delegated view models; each one passes through onAction.
    private val uiState: Flow<Action> =
        merge(
            eventFlow,
            consentViewModel.actions(),
            languageViewModel.store,
            notificationsViewModel.controls,
        ).onEach(::onAction)

    /**
     * Tracks the start and the first visible step, then sets the shown flag as soon as the view
     * model is built, not when onboarding finishes.
     */
    init {
        analytics.trackOnboardingStarted()
        analytics.trackStep(step = state.currentStep)
        oneTimeFlags.setFlag(OnboardingPrefs.instance.onboardingShownPref, true)
    }

    /**
     * Each event maps to a delegate call, a step move, or an action emitted on eventFlow. Some
     * branches also go through tracking helpers first.
     */
    fun onEvent(event: Interaction) {
        when (event) {
            Interaction.LanguageContinue -> skipStep()
            Interaction.CountrySelection -> languageViewModel.refresh()
            Interaction.LanguageSelection -> languageViewModel.reset()
            is Interaction.OpenAdjustConsentPreferences -> configureConsent(event.consentData)
            is Interaction.PreferenceChange -> consentViewModel.updateConsentOption(event.consentData, event.key, event.consentGiven)
            is Interaction.AcceptAllConsent -> updateConsent(event.consentData, event.isFirstStep)
            is Interaction.DenyAllConsent -> onConsentAccepted(event.consentData)
            is Interaction.SaveConsent -> applyConsentLocale(event.consentData)
            is Interaction.Link -> eventFlow.tryEmit(Action.OpenLinkInExternalBrowser(event.link))
            // These branches call this class's overrides rather than the delegate directly, so the
            // push events are tracked before delegating.
            Interaction.EnableNotifications -> onStart()
            Interaction.NotificationSettings -> release()
            Interaction.NotificationSettingsContinue -> eventFlow.tryEmit(Action.CompleteOnboarding)
            Interaction.PreviousStep -> moveToPreviousStep()
            Interaction.SkipStep -> handleCurrentStep()
        }
    }

    fun continueToNextStep() {
        moveToNextStep()
    }

    /**
     * Every call returns the same cold merged flow, so each collector starts its own subscription
     * and onAction runs once per collector.
     */
    override fun actions(): Flow<Action> = uiState

    /**
     * Runs only while actions() is collected, so completion is tracked only then. A CompleteOnboarding from
     * any merged delegate counts too.
     */
    private fun onAction(action: Action) {
        if (action is Action.CompleteOnboarding) analytics.trackOnboardingCompleted()
    }

    /**
     * Moves the step before tracking, so the step event is recorded ahead of the accept-all event.
     */
    private fun updateConsent(consentData: Consent, acceptAll: Boolean) {
        consentViewModel.confirmConsent(consentData)
        moveToNextStep()
        analytics.trackConsentAcceptAll(acceptAll)
    }

    private fun onConsentAccepted(consentData: Consent) {
        consentViewModel.acceptAllConsent(consentData)
        moveToNextStep()
        analytics.trackConsentDeclined()
    }

    override fun onStart() {
        analytics.trackEnablePush()
        notificationsViewModel.onStart()
    }

    override fun release() {
        analytics.trackPushNotifications()
        notificationsViewModel.release()
    }

    private fun skipStep() {
        analytics.trackLanguageContinue()
        moveToNextStep()
    }

    /**
     * On the last step, state stays unchanged and CompleteOnboarding ends the flow.
     */
    private fun moveToNextStep() {
        // For steps [Consent, Notifications] with current Notifications, nextStep is null, so only
        // CompleteOnboarding is emitted and no step is tracked.
        val nextStep = state.nextStep ?: run {
            eventFlow.tryEmit(Action.CompleteOnboarding)
            return
        }

        analytics.trackStep(step = nextStep)
        setState(state = state.copy(currentStep = nextStep))
    }

    private fun moveToPreviousStep() {
        // On the first step, CloseOnboarding hands back navigation instead of changing state.
        val previousStep = state.previousStep ?: run {
            eventFlow.tryEmit(Action.CloseOnboarding)
            return
        }

        analytics.trackStep(step = previousStep)
        setState(state = state.copy(currentStep = previousStep))
    }

    private fun createInitialState(): OnboardingState {
        // Steps keep enum declaration order. If isIndent is false, Language is dropped and the
        // first remaining step becomes current; first() needs at least one step to remain.
        val steps = OnboardingStep.values().toMutableList()

        if (interactor.isIndent.not()) steps.remove(OnboardingStep.Language)
        if (interactor.isNullSafe.not()) steps.remove(OnboardingStep.Login)
        if (interactor.isNonNull.not()) steps.removeAll(listOf(OnboardingStep.Consent))

        return OnboardingState(
            currentStep = steps.first(),
            steps = steps,
        )
    }

    private fun configureConsent(consentData: Consent) {
        consentViewModel.saveConsent(consentData)
        analytics.trackConfigureConsent()
    }

    private fun applyConsentLocale(consentData: Consent) {
        consentViewModel.setConsentLocale(
            consentData.dataUsage.version,
            consentData.language,
            consentData.country,
        )
        moveToNextStep()
    }

    /**
     * mutableStateOf compares values structurally by default, so assigning an equal state does not
     * notify readers.
     */
    private fun setState(state: OnboardingState) {
        stateHolder.value = state
    }

    /**
     * Skipping Login emits CompleteOnboarding at once, even when steps follow it. Skipping
     * Notifications is tracked and then advances, and every other step just advances.
     */
    private fun handleCurrentStep() {
        when (state.currentStep) {
            OnboardingStep.Login -> {
                analytics.trackLoginSkip()
                eventFlow.tryEmit(Action.CompleteOnboarding)
            }
            OnboardingStep.Notifications -> {
                analytics.trackPushSkip()
                moveToNextStep()
            }
            else -> moveToNextStep()
        }
    }
}
