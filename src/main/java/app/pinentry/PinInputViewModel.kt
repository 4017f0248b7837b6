/*
 * Holds the typed PIN digits and tells subclasses when a full PIN has been entered.
 */
package app.pinentry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class PinInputViewModel : ViewModel() {

    private val pinText = MutableLiveData("")
    val pinTextLive: LiveData<String> = pinText

    /**
     * Digits past the limit are ignored, and the digit that fills the PIN calls onPinComplete;
     * e.g. "1234" plus 7 gives "12347" and onPinComplete("12347").
     */
    fun appendDigit(digit: Int) {
        // a complete PIN has five digits
        if (pinText.value?.length == 5) return
        pinText.value += digit

        if (pinText.value?.length == 5) {
            pinTextLive.value?.let { code -> onPinComplete(code) }
        }
    }

    fun deleteLastDigit() {
        val current = pinText.value ?: return
        if (current.isEmpty()) return
        pinText.value = current.dropLast(1)
    }

    fun clearPin() {
        pinText.value = ""
    }

    abstract fun onPinComplete(pinCode: String)
}
