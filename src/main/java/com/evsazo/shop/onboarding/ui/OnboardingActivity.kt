/*
 * Hosts the onboarding flow: Compose renders the screen from view-model state and sends clicks
 * back to the view model. The view model emits navigation actions, which this activity collects
 * while started and turns into dialogs, fragment swaps, permission requests, browser launches,
 * recreation or finishing. A fragment result posted under "authRequestKey" moves the view model to
 * its next step. A singleton-scoped initializer runs through a Hilt entry point before the base
 * context is attached, and back presses send the task to the background instead of closing the
 * activity.
 */
package com.evsazo.shop.onboarding.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import appinit.ContextInitializer
import com.evsazo.shop.auth.ui.login.WebLoginFragment
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.notification.settings.PushSettingsFragment
import app.country.switcher.labelResource
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger
import app.notifications2.PermissionRequester
import app.notifications2.PermissionResult
import notificationsettings.OnboardingNotificationSettingsScreen
import app.onboarding.OnboardingConfiguration
import app.onboarding.OnboardingScreen
import app.onboarding3.OnboardingEventHandler
import app.onboarding3.OnboardingTracker
import app.pageview.PageInfoProvider
import app.pageview.PageTracker
import app.pageview.trackActivityPageViews
import app.startup.StartupContext
import app.startup.openInBrowserChooser
import resources.StringRes
import app.theme.ThemedContainer
import observer.ScreenLifecycleObserver
import observer.screenOf

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity(), PageInfoProvider {

    @Inject
    lateinit var analytics: OnboardingTracker

    @Inject
    lateinit var router: OnboardingEventHandler

    @Inject
    lateinit var pageViewTracker: PageTracker

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var notificationPermissionManager: PermissionRequester

    /**
     * Created lazily on first access and kept across configuration changes, so onboarding progress
     * survives recreate().
     */
    private val viewModel: OnboardingViewModel by viewModels()
    /**
     * Returned by adobeState().
     */
    private val screenName = "Onboarding"

    init {
        // Registered in init, before onCreate, so the observer sees every lifecycle event from
        // creation on.
        lifecycle.addObserver(ScreenLifecycleObserver(screenOf(this)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is drawn edge to edge, so the composables must handle system insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            ThemedContainer {
                OnboardingConfiguration {
                    OnboardingScreen(
                        onboardingState = viewModel.state,
                        consentState = viewModel.consentState,
                        languageState = viewModel.settings,
                        notificationsState = viewModel.playerState,
                        showFragment = this::showLoginFragment,
                        onClick = viewModel::onEvent,
                    )
                }
            }
        }
        // Consume & handle the viewmodel's actions
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and resumes when it starts
            // again, so no dialog or fragment transaction is attempted while it is in the
            // background.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // onAction does not suspend, so each action is handled fully before the next
                    // one is taken.
                    viewModel.actions().collectLatest(::onAction)
                }
            }
        }
        // The result bundle is ignored: any result under this key advances the flow.
        supportFragmentManager.setFragmentResultListener("authRequestKey", this) { _, _ ->
            viewModel.continueToNextStep()
        }

        trackActivityPageViews {
            pageViewTracker.trackActivity(this, "Onboarding", adobeState = "Onboarding")
        }
        // Back never finishes onboarding; the task only moves behind other apps.
        onBackPressedDispatcher.addCallback(this) {
            moveTaskToBack(true)
        }
    }

    override fun onStart() {
        super.onStart()
        // Added in onStart, after field injection in onCreate has filled
        // notificationPermissionManager.
        lifecycle.addObserver(notificationPermissionManager)
    }

    override fun attachBaseContext(newBase: Context) {
        // Runs before super.attachBaseContext and before field injection, so the initializer is
        // reached through the application-scoped entry point rather than an injected field.
        EntryPointAccessors.fromApplication(newBase.applicationContext, OnboardingEntryPoint::class.java).getComponent().initialize()
        super.attachBaseContext(newBase)
    }

    private fun onAction(action: BasicFilter.NavigationEvent) {
        // The when covers every navigation event, and each event maps to exactly one handler.
        when (action) {
            is BasicFilter.NavigationEvent.CloseOnboarding -> finish()
            is BasicFilter.NavigationEvent.CompleteOnboarding -> routeFromIntent()
            is BasicFilter.NavigationEvent.RecreateActivity -> recreate()
            is BasicFilter.NavigationEvent.ShowCountrySelection -> showCountryPicker(action)
            is BasicFilter.NavigationEvent.ShowLanguageSelection -> showStorePicker(action)
            is BasicFilter.NavigationEvent.ShowNotificationSettings -> setNotificationSettingsContent()
            is BasicFilter.NavigationEvent.AskNotificationPermission -> requestNotificationPermission(action.showOptInsSettings)
            is BasicFilter.NavigationEvent.OpenLinkInExternalBrowser -> openLink(action.link)
        }
    }

    override fun adobeState(): String = screenName

    /**
     * Rebuilds the launch intent's data, extras and action and hands them to the router, so the
     * target the activity was started for is reached once onboarding completes.
     */
    private fun routeFromIntent() {
        // Completion is tracked by the view model's onAction, which this action passed through.
        StartupContext(intent.data, intent.extras, intent.action)
            .let(router::handle)
    }

    private fun requestNotificationPermission(fromOnboarding: Boolean) {
        notificationPermissionManager.observePermission(this) { result ->
            when (result) {
                // When fromOnboarding is true this calls setMuted(false), and when it is false it
                // calls setMuted(true); every other result calls onStop.
                PermissionResult.GRANTED -> viewModel.setMuted(!fromOnboarding)
                else -> viewModel.onStop()
            }
        }
    }

    private fun openLink(link: String) {
        // The chooser title comes from a string resource, and the link is parsed without any
        // validation here.
        openInBrowserChooser(Uri.parse(link), getString(StringRes.chooserTitle))
    }

    private fun setNotificationSettingsContent() {
        // Replaces the whole Compose tree, so the onboarding screen is gone until the view model
        // emits another action such as RecreateActivity.
        setContent {
            ThemedContainer {
                OnboardingNotificationSettingsScreen(
                    showFragment = ::showNotificationSettingsFragment,
                    onClickEvent = {
                        viewModel.onEvent(BasicFilter.ConsentEvent.NotificationSettingsContinue)
                    },
                )
            }
        }
    }

    private fun showCountryPicker(action: BasicFilter.NavigationEvent.ShowCountrySelection) {
        val availableCountries = action.countries
        // Labels are built in the same order as availableCountries, so the dialog's which index
        // maps straight back to a country.
        val countryNames = availableCountries
            .map { resources.getString(it.labelResource()) }
            .toTypedArray()
        // This is -1 when the selected country is not in the list, and the dialog then opens with
        // nothing checked.
        val selected = availableCountries.indexOfFirst { it == action.selectedCountry }
        MaterialAlertDialogBuilder(this)
            .setSingleChoiceItems(countryNames, selected) { di, which ->
                viewModel.selectCountry(availableCountries[which])
                di.dismiss()
            }
            .show()
    }

    private fun showStorePicker(action: BasicFilter.NavigationEvent.ShowLanguageSelection) {
        val availableLanguages = action.languages
        // Language labels are used as given, with no resource lookup.
        val optionNames = availableLanguages
            .map { it.label }
            .toTypedArray()
        // This is -1 if the current language is absent, and no item is then checked.
        val selected = availableLanguages.indexOfFirst { it == action.selectedLanguage }
        MaterialAlertDialogBuilder(this)
            .setSingleChoiceItems(optionNames, selected) { di, which ->
                viewModel.bindDetails(availableLanguages[which])
                di.dismiss()
            }
            .show()
    }

    private fun showLoginFragment(loginContainer: FragmentContainerView) {
        // replace removes whatever fragment the container held before adding a new
        // WebLoginFragment.
        val transaction = supportFragmentManager.beginTransaction()
            .replace(
                loginContainer.id,
                WebLoginFragment.createInstance(),
            )

        // The feature flag decides whether state loss is tolerated on commit.
        if (featureFlags.isEnabled(Feature.ONBOARDING_COMMIT_ALLOWING_LOSS)) {
            transaction.commitAllowingStateLoss()
        } else {
            transaction.commit()
        }

        // isChangingConfigurations is true while the activity is being torn down for a
        // configuration change; this logs that case for diagnosis only.
        if (this.isChangingConfigurations) {
            Logger.log("LoginFragment: Replaced while changing configuration")
        }
    }

    private fun showNotificationSettingsFragment(container: FragmentContainerView) {
        // The fragment is created with false and committed without tolerating state loss.
        supportFragmentManager
            .beginTransaction()
            .replace(container.id, PushSettingsFragment.newInstance(false))
            .commit()
    }

    private companion object

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface OnboardingEntryPoint {
        /**
         * Supplies the singleton-scoped initializer that attachBaseContext runs before any
         * injection.
         */
        fun getComponent(): ContextInitializer
    }
}
