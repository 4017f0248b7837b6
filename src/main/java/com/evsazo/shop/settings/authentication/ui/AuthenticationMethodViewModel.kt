/*
 * Holds the list of authentication methods, each flagged with whether it is the manager's
 * preferred one, and a stream of one-off UI actions. The list is loaded on creation and reloaded
 * after every stored change. Selecting a method emits SelectMethod, and confirming it either
 * stores it directly or, for PINCODE, emits OpenPinCodeSetup and waits for enablePincode to store
 * it.
 */
package com.evsazo.shop.settings.authentication.ui

import androidx.lifecycle.ViewModel
import app.auth2.AuthenticationManager
import app.auth2.AuthenticationMethod
import app.auth.state.AuthenticationMethodState
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class AuthenticationMethodViewModel(
    private val authenticationManager: AuthenticationManager,
) : ViewModel() {

    private val methods = MutableStateFlow<List<AuthenticationMethodState>>(emptyList())
    /**
     * One-slot buffer with DROP_OLDEST, so tryEmit never fails and only the newest unread action
     * is kept; with no replay, actions emitted while nothing collects are lost.
     */
    private val events = MutableSharedFlow<Action>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val availableMethods: Flow<List<AuthenticationMethodState>>
        get() = methods

    val authenticationEvents: Flow<Action>
        get() = events

    init {
        loadMethods()
    }

    private fun loadMethods() {
        // The preferred method is read once per item, so only an item equal to it gets a true
        // flag.
        methods.value = authenticationManager.getAvailableAuthenticationMethods().map { method ->
            AuthenticationMethodState(method, method == authenticationManager.getPreferredAuthenticationMethod())
        }
    }

    fun selectMethod(method: AuthenticationMethod) {
        val currentMethod = authenticationManager.getPreferredAuthenticationMethod()
        // Choosing the method already preferred emits nothing.
        if (currentMethod == method) return

        events.tryEmit(Action.SelectMethod(method))
    }

    fun applyMethod(enabled: Boolean, method: AuthenticationMethod) {
        if (enabled) {
            when (method) {
                // PINCODE is not stored here; it waits until enablePincode is called with true.
                AuthenticationMethod.PINCODE -> {
                    events.tryEmit(Action.OpenPinCodeSetup)
                }

                else -> {
                    authenticationManager.setAuthenticationMethod(method)
                    // Reload so the flags reflect the new preference.
                    loadMethods()
                }
            }
        }
    }

    fun enablePincode(enabled: Boolean) {
        // A false result leaves the stored method unchanged.
        if (!enabled) return
        authenticationManager.setAuthenticationMethod(AuthenticationMethod.PINCODE)
        loadMethods()
    }
}
