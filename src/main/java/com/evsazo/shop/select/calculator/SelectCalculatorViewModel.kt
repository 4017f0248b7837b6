/*
 * Drives the Select calculator screen from two public entry points, onSourceSelected and onEvent,
 * which choose from the destination and login status whether to load data, show benefits, ask for
 * login or exit. Screen content goes out through a StateFlow of CalculatorState, and one-off
 * navigation effects through a SharedFlow. Both loading paths share selectDataJob, so starting one
 * cancels the other's collection. Each state published by either loading path is also reported to
 * the analytics tracker.
 */
package com.evsazo.shop.select.calculator

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.basket2.AddToBasketUseCase
import logging.Logger
import app.result.LoginResult
import select.SelectInteractor
import app.select.calculator.SelectCalculatorDestination
import app.select.calculator.SuspendingLoader
import app.session.SessionManager
import app.settings2.UserSettings
import com.evsazo.shop.basket2.domain.models.BasketSubscriptionType
import kotlinx.coroutines.async
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException

internal class SelectCalculatorViewModel(
    private val selectCalculatorRepository: SuspendingLoader,
    private val sessionManager: SessionManager,
    private val addToBasketInteractor: AddToBasketUseCase,
    private val selectInteractor: SelectInteractor,
    private val selectCalculatorAnalytics: CalculatorAnalyticsTracker,
    private val userSettings: UserSettings
) : ViewModel() {

    /**
     * Replay 1 plus one extra buffer slot lets tryEmit succeed without suspending unless a slow
     * collector already has two effects pending; a new collector also receives the latest effect
     * again.
     */
    private val events = MutableSharedFlow<SelectCalculatorEffect>(1, 1)
    val eventsFlow: SharedFlow<SelectCalculatorEffect> = events

    private val state = MutableStateFlow<CalculatorState>(CalculatorState.InitialLoadingState)
    val stateFlow: StateFlow<CalculatorState> = state

    /**
     * Holds whichever collection is active; observeSelectBasket and emitSourceChanged both cancel
     * it before replacing it.
     */
    private var selectDataJob: Job? = null

    private fun addSelectToBasket() {
        viewModelScope.launch {
            try {
                addToBasketInteractor.addSubscriptionToBasket(BasketSubscriptionType.SELECT)
                // Exit and CTA tracking happen only after the basket call returns; on IOException
                // or HttpException the error is logged, no effect is emitted, and the screen stays
                // open.
                delay(500)
                events.tryEmit(SelectCalculatorEffect.Exit)
                selectCalculatorAnalytics.trackCtaClick()
            } catch (e: IOException) {
                Logger.instance.logException(e, "Failed to add Select to basket: network error.")
            } catch (e: HttpException) {
                Logger.instance.logException(e, "Failed to add Select to basket")
            }
        }
    }

    private fun observeSelectBasket() {
        selectDataJob?.cancel()
        selectDataJob = viewModelScope.launch {
            // collectLatest cancels the block for the previous selectData, including its pending
            // load and delay, when new data arrives.
            selectInteractor.observeSelectData().collectLatest { selectData ->
                // Loads in the launch scope while the loading state is shown
                val loaderJob = async { selectCalculatorRepository.load() }
                // Only the first emission shows LoadingState and holds it for at least 2 seconds.
                // If that block is cancelled during the delay, state is already LoadingState, so
                // the next emission skips straight to awaiting the load.
                if (state.value is CalculatorState.InitialLoadingState) {
                    CalculatorState.LoadingState(currentSessionId(), selectData).also {
                        state.emit(it)
                        selectCalculatorAnalytics.trackScreen(it)
                        delay(2000)
                    }
                }
                val data = loaderJob.await()

                // A null result gives ErrorState; data with a costOverview gives the calculator
                // state; data without one falls back to benefits with the CALCULATOR destination.
                val update = data?.run {
                    data.costOverview?.let {
                        CalculatorState.SelectCalculatorState(
                            name = currentSessionId(),
                            costOverview = it,
                            shippingOverview = data.shippingOverview,
                            selectData = selectData,
                            tracking = data.tracking
                        )
                    } ?: CalculatorState.SelectBenefitsState(
                        currentSessionId(),
                        selectData,
                        SelectCalculatorDestination.CALCULATOR,
                        data.tracking,
                        userSettings.country
                    )
                } ?: CalculatorState.ErrorState(currentSessionId(), selectData)

                state.emit(update)
                selectCalculatorAnalytics.trackScreen(update)
            }
        }
    }

    /**
     * States get an empty name when the session manager returns null.
     */
    private fun currentSessionId() = sessionManager.sessionId() ?: ""

    /**
     * Shows benefits straight from the observed data without calling the loader, so tracking is
     * null; LoadScreen is emitted again for every data emission.
     */
    private fun emitSourceChanged(source: SelectCalculatorDestination) {
        selectDataJob?.cancel()
        selectDataJob = viewModelScope.launch {
            selectInteractor.observeSelectData().collectLatest { data ->
                val update =
                    CalculatorState.SelectBenefitsState(currentSessionId(), data, source, null, userSettings.country)
                events.tryEmit(SelectCalculatorEffect.LoadScreen)
                state.emit(update)
                selectCalculatorAnalytics.trackScreen(update)
            }
        }
    }

    /**
     * Same path as a logged-in calculator request in onSourceSelected; a failed login closes the
     * screen.
     */
    private fun handleSelectStatus(status: LoginResult) {
        when {
            status.isLoggedIn -> {
                events.tryEmit(SelectCalculatorEffect.LoadScreen)
                observeSelectBasket()
            }
            else -> {
                events.tryEmit(SelectCalculatorEffect.Exit)
            }
        }
    }

    /**
     * Destinations other than CALCULATOR are checked first, so they never require login; only the
     * calculator asks for login when the session is logged out.
     */
    fun onSourceSelected(source: SelectCalculatorDestination) {
        when {
            source != SelectCalculatorDestination.CALCULATOR -> emitSourceChanged(source)
            sessionManager.isLoggedIn() -> {
                events.tryEmit(SelectCalculatorEffect.LoadScreen)
                observeSelectBasket()
            }
            else -> events.tryEmit(SelectCalculatorEffect.Login)
        }
    }

    fun onEvent(event: CalculatorAction) {
        when (event) {
            CalculatorAction.AddToBasket -> addSelectToBasket()
            CalculatorAction.TopClose -> {
                events.tryEmit(SelectCalculatorEffect.Exit)
                selectCalculatorAnalytics.trackCloseClick()
            }
            CalculatorAction.BottomClose -> {
                events.tryEmit(SelectCalculatorEffect.Exit)
                selectCalculatorAnalytics.trackMaybeLaterClick()
            }
            is CalculatorAction.Login -> handleSelectStatus(event.result)
            CalculatorAction.RewardsInfo -> selectCalculatorAnalytics.trackRewardsInfoClick()
        }
    }
}
