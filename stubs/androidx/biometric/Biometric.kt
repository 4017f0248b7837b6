// Stand-in for androidx.biometric BiometricManager and BiometricPrompt (biometric AAR). Biometric
// hardware is a device: it reports none unless the system property `biometric.hardware` (or the
// start command's `biometric:` step, or a test) sets it: `success` (hardware present, the prompt
// recognises the finger), `failure` (present, the prompt does not), `none`. A prompt with no
// hardware reports an error to its callback; an unrecognised finger is said in a toast, as the
// system's prompt says it.
package androidx.biometric

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import java.util.concurrent.Executor

class BiometricManager private constructor() {

    fun canAuthenticate(authenticators: Int): Int = availability

    object Authenticators {
        const val BIOMETRIC_WEAK = 0x00FF
    }

    companion object {
        const val BIOMETRIC_SUCCESS = 0
        const val BIOMETRIC_ERROR_NO_HARDWARE = 12

        /** What canAuthenticate answers; tests may set BIOMETRIC_SUCCESS. */
        @JvmStatic var availability = BIOMETRIC_ERROR_NO_HARDWARE

        /** What a shown prompt answers when the hardware is there: a recognised finger or not. */
        @JvmStatic var recognised = true

        init { System.getProperty("biometric.hardware")?.let(::setHardware) }

        /** `success`, `failure` or `none`, as the system property `biometric.hardware` takes it. */
        @JvmStatic fun setHardware(setting: String) {
            availability = if (setting == "none") BIOMETRIC_ERROR_NO_HARDWARE else BIOMETRIC_SUCCESS
            recognised = setting != "failure"
        }

        @JvmStatic fun from(context: Context) = BiometricManager()
    }
}

class BiometricPrompt(private val host: Any, private val executor: Executor, private val callback: AuthenticationCallback) {

    fun authenticate(info: PromptInfo) {
        executor.execute {
            when {
                BiometricManager.availability != BiometricManager.BIOMETRIC_SUCCESS ->
                    callback.onAuthenticationError(ERROR_HW_NOT_PRESENT, "No biometric hardware")
                BiometricManager.recognised -> callback.onAuthenticationSucceeded(AuthenticationResult())
                else -> {
                    val context = if (host is Fragment) host.requireContext() else host as Context
                    Toast.makeText(context, "Not recognised", Toast.LENGTH_SHORT).show()
                    callback.onAuthenticationFailed()
                }
            }
        }
    }

    class AuthenticationResult internal constructor()

    abstract class AuthenticationCallback {
        open fun onAuthenticationError(errorCode: Int, errString: CharSequence) {}
        open fun onAuthenticationSucceeded(result: AuthenticationResult) {}
        open fun onAuthenticationFailed() {}
    }

    class PromptInfo internal constructor(val title: CharSequence, val subtitle: CharSequence?, val negativeButtonText: CharSequence) {
        class Builder {
            private var title: CharSequence? = null
            private var subtitle: CharSequence? = null
            private var negativeButtonText: CharSequence? = null
            private var confirmationRequired = true

            fun setTitle(title: CharSequence) = apply { this.title = title }
            fun setSubtitle(subtitle: CharSequence?) = apply { this.subtitle = subtitle }
            fun setNegativeButtonText(text: CharSequence) = apply { negativeButtonText = text }
            fun setConfirmationRequired(required: Boolean) = apply { confirmationRequired = required }

            fun build(): PromptInfo {
                require(!title.isNullOrEmpty()) { "Title must be set and non-empty." }
                require(!negativeButtonText.isNullOrEmpty()) { "Negative text must be set and non-empty." }
                return PromptInfo(title!!, subtitle, negativeButtonText!!)
            }
        }
    }

    companion object {
        const val ERROR_HW_NOT_PRESENT = 12
    }
}
