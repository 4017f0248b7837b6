/*
 * Drives a PIN login screen: each complete PIN from the inherited input is checked by the
 * authentication manager, and the result goes out through three observable streams. The state text
 * starts as a fixed login prompt and is replaced after each rejected PIN with text built from the
 * remaining attempt count, while success and lockout are one-shot events.
 */
package app.auth

import app.auth2.AuthenticationManager
import app.pinentry.PinInputViewModel
import resources.StringRes as StringResources
import app.res.themes.ThemeResources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import text.FormattedText
import com.evsazo.shop.auth.settings.MaxRetriesExceededException
import lifecycle.events.SingleEventLiveData
import lifecycle.events.trigger
import logging.Logger

internal class PinCodeViewModel(private val authenticationManager: AuthenticationManager) : PinInputViewModel() {

    private val _state = MutableLiveData<FormattedText>(FormattedText.Resource(StringResources.auth__login_pincode))
    private val _maxRetriesReached = SingleEventLiveData<Unit>()
    private val _pinVerified = SingleEventLiveData<Unit>()

    val state: LiveData<FormattedText> get() = _state
    val maxRetriesReached: LiveData<Unit> get() = _maxRetriesReached
    val pinVerified: LiveData<Unit> get() = _pinVerified

    /**
     * Runs only after a rejected PIN, and the entered digits are cleared afterwards so a new PIN
     * can be typed from empty.
     */
    private fun emitPinState() {
        _state.value = FormattedText.Themed(
            ThemeResources.appTheme,
            authenticationManager.getRemainingAttempts(),
            authenticationManager.getRemainingAttempts()
        )
        clearPin()
    }

    override fun onPinComplete(pinCode: String) {
        try {
            if (authenticationManager.verifyPinCode(pinCode)) {
                _pinVerified.trigger()
            } else {
                emitPinState()
            }
        } catch (e: MaxRetriesExceededException) {
            Logger.i("Max retries pin code exceeded")
            _maxRetriesReached.trigger()
        }
    }
}
