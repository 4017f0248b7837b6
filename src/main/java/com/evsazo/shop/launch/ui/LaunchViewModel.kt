package com.evsazo.shop.launch.ui

import ak.CookieManagerProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.SessionManager
import app.consent.PrivacyRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import auth.SessionRefresher
import dispatchers.AppDispatchers
import launcher.ProductCardControllerContract
import logging.Logger
import app.service.ServiceFactory
import app.settings5.Experiments
import app.network.options.JsonAdapterOptions

class LaunchViewModel(
    private val cookieManagerProvider: CookieManagerProvider,
    private val onboardingInteractor: JsonAdapterOptions,
    private val sessionManager: SessionManager,
    private val sessionRefresh: SessionRefresher,
    private val experiments: Experiments,
    private val privacyRepository: PrivacyRepository,
    private val versionName: String,
    private val versionCode: Int,
    private val savedStateHandle: SavedStateHandle,
    private val performanceTracerFactory: ServiceFactory
) : ViewModel() {

    companion object {
        private const val BENCHMARKING_SHOW_ONBOARDING_KEY = "BENCHMARKING_SHOW_ONBOARDING_KEY"
    }

    private val _launchState: MutableLiveData<LaunchState> = MutableLiveData()
    val launchState: LiveData<LaunchState> = _launchState

    private val _destination: MutableLiveData<LaunchEvent> = MutableLiveData()
    val destination: LiveData<LaunchEvent> = _destination

    /**
     * The tracer is created lazily once and reused by every retry.
     */
    private val performanceTracer by lazy { performanceTracerFactory.openService("app_launch") }

    init {
        start()
    }

    fun retryLaunch() {
        start()
    }

    /**
     * Optional launch argument, used by benchmarks, that overrides whether
     * onboarding should be shown.
     */
    private fun readBenchmarkOnboardingFlag(): Boolean? {
        // This is null when the launch argument was not supplied.
        return savedStateHandle[BENCHMARKING_SHOW_ONBOARDING_KEY]
    }

    private fun startErrorReported(exception: Throwable, error: ProductCardControllerContract) {
        Logger.e(Throwable("Error while launching app", exception), "Launch error code (${error.code()}).")
        _launchState.postValue(LaunchState.ShowError(version = versionName, versionCode = versionCode, launchError = error))
    }

    private fun start() {
        // An unavailable cookie manager reports the COOKIE error and returns before loading is
        // shown or any coroutine starts.
        if (!cookieManagerProvider.isAvailable()) {
            startErrorReported(Throwable("Cookie manager not available"), ProductCardControllerContract.COOKIE)
            return
        }

        _launchState.value = LaunchState.ShowLoading

        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            startErrorReported(throwable, ProductCardControllerContract.UNKNOWN)
        }

        // Explicitly handle errors here to ensure a nice error message on the launchscreen
        viewModelScope.launch(AppDispatchers.default() + exceptionHandler) {

            performanceTracer.start()
            // Obtain a valid session
            if (sessionManager.currentSession() == null) {
                // A failed refresh is rethrown here and reaches exceptionHandler, which shows
                // ShowError with UNKNOWN. Tracer stop and navigation are then skipped.
                sessionRefresh.refreshSessionAsync().getOrThrow()
            }

            // Only wait for a maximum time of 1500 ms - beyond that moment we continue without
            // preloading or obtaining user consent state.
            withTimeoutOrNull(timeMillis = 1500L) {
                // Wait until experiments are applied
                // Wait for the user's privacy choices to be made
                val experimentsPreloadJob = async { experiments.experiments.first() }
                // This waits for the first consent state whose data usage is not denied. While
                // usage stays denied it waits until the 1500 ms timeout cancels it.
                val privacyChoicesJob = async { privacyRepository.consentState.first { it.isDataUsageDenied.not() } }

                // Both jobs start before either await, so they share one 1500 ms budget. If time
                // runs out, both are cancelled and launch goes on.
                experimentsPreloadJob.await()
                privacyChoicesJob.await()
            }

            // This runs whether the waits finished or timed out. It does not run when the session
            // refresh threw.
            performanceTracer.stop()

            val launchEvent = when {
                // If we're running benchmarks, we support overriding whether or not onboarding
                // should be skipped
                readBenchmarkOnboardingFlag() == true -> LaunchEvent.StartOnboarding
                // A null flag matches neither branch, so the interactor decides.
                readBenchmarkOnboardingFlag() == false -> LaunchEvent.StartMain

                // Show onboarding when the interactor asks for it
                onboardingInteractor.isLenient() -> LaunchEvent.StartOnboarding

                // Otherwise, show the main screen
                else -> LaunchEvent.StartMain
            }

            _destination.postValue(launchEvent)
        }
    }

}
