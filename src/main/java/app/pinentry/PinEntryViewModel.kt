/*
 * Runs a two-step PIN setup on top of the digit input: the first complete PIN is validated and
 * held, and the second must equal it. firstPin alone tells which step is active, while pinState
 * holds the prompt, switching between the enter and repeat texts. A match saves the PIN through
 * the authentication manager, then emits a confirm message and a completion event; a mismatch or
 * invalid PIN emits an error and returns to the first step.
 */
package app.pinentry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth2.AuthenticationManager
import app.messages.MessageEvent
import app.res.themes.PinCodeValidator
import resources.StringRes as StringResources
import text.FormattedText
import lifecycle.events.SingleEventLiveData
import lifecycle.events.trigger

internal class PinEntryViewModel(
    private val authenticationManager: AuthenticationManager,
    private val pinCodeValidator: PinCodeValidator,
    private val pinLength: Int
) : PinInputViewModel() {

    private val uiEvents = SingleEventLiveData<MessageEvent>()
    private val completedEvents = SingleEventLiveData<Unit>()
    private val pinState = MutableLiveData<FormattedText>(
        FormattedText.Formatted(StringResources.enterPin, pinLength)
    )

    /**
     * Null while waiting for the first entry; set only after that entry passes validation.
     */
    private var firstPin: String? = null

    private val hasFirstPin: Boolean
        get() = firstPin != null

    private fun pinsMatch(first: String?, second: String?): Boolean =
        first != null && first == second

    override fun onPinComplete(pinCode: String) {
        when {
            !hasFirstPin -> handleFirstPin(pinCode)
            else -> handleConfirmPin(pinCode)
        }
    }

    /**
     * An invalid PIN leaves firstPin null, so the next complete entry is again treated as the
     * first.
     */
    private fun handleFirstPin(pin: String) {
        if (pinCodeValidator.isValid(pin)) {
            storeFirstPin(pin)
        } else {
            showInvalidPin()
        }
    }

    private fun handleConfirmPin(pin: String) {
        when {
            pinsMatch(firstPin, pin) -> confirmPin(pin)
            else -> showMismatch()
        }
    }

    /**
     * Digits are cleared after switching the prompt, so the repeat entry starts empty.
     */
    private fun storeFirstPin(pin: String) {
        firstPin = pin
        pinState.value = FormattedText.Formatted(StringResources.repeatPin, pinLength)
        clearPin()
    }

    private fun confirmPin(pin: String) {
        authenticationManager.savePinCode(pin)
        uiEvents.value = MessageEvent.Confirm(StringResources.pinConfirmed)
        completedEvents.trigger()
    }

    /**
     * Dropping firstPin makes the next entry start over instead of retrying the confirmation.
     */
    private fun showMismatch() {
        clearFirstPin()
        resetPinState()
        uiEvents.value = MessageEvent.Error(StringResources.pinMismatch)
    }

    private fun showInvalidPin() {
        resetPinState()
        uiEvents.value = MessageEvent.Error(StringResources.invalidPin)
    }

    private fun clearFirstPin() {
        firstPin = null
        clearPin()
    }

    private fun resetPinState() {
        pinState.value = FormattedText.Formatted(StringResources.enterPin, pinLength)
        clearPin()
    }

    fun getPinState(): LiveData<FormattedText> = pinState
    fun getUiEvents(): LiveData<MessageEvent> = uiEvents
    fun getCompletedEvents(): LiveData<Unit> = completedEvents
}
