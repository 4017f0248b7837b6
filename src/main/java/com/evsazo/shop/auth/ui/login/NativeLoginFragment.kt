/*
 * Shows a login screen where the user confirms identity with a password, or with a biometric
 * prompt or PIN screen, and forwards every user action to LoginViewModel. Click and editor
 * listeners push input into the view model, and its LiveData streams drive the UI: loading,
 * biometric switch, user name, navigation and which alternative method to start. Biometric and PIN
 * successes are reported back through onAlternativeMethodAuthenticated. The view binding and the
 * PIN launcher are set in onViewCreated and released in onDestroyView, so both may only be touched
 * between those two calls.
 */
package com.evsazo.shop.auth.ui.login

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.analytics.adobe.pageTypeParams
import app.auth2.AuthenticationMethod
import app.login.bindUserEmail
import app.login.bindUserName
import app.pageview.PageInfoProvider
import app.pageview.PageTracker
import app.pageview.trackFragmentPageViews
import app.result.ActionResults
import app.result.Outcome
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentNativeLoginBinding
import javax.inject.Inject
import com.evsazo.shop.auth.R.layout as LayoutRes
import observer.ScreenLifecycleObserver
import observer.screenOf
import resources.StringRes

@AndroidEntryPoint
internal class NativeLoginFragment : Hilt_NativeLoginFragment(LayoutRes.fragment_native_login), PageInfoProvider {

    internal companion object {
        /**
         * Use this factory rather than the constructor so the flag travels in the arguments
         * bundle, which the framework restores when it recreates the fragment.
         */
        fun newInstance(isPasswordVerification: Boolean): NativeLoginFragment {
            return NativeLoginFragment().apply {
                arguments = createArguments(isPasswordVerification)
            }
        }

        protected fun createArguments(
            isPasswordVerification: Boolean
        ) = bundleOf(
            "ARG_IS_PASSWORD_VERIFICATION" to isPasswordVerification
        )
    }

    @Inject
    internal lateinit var pageViewTracker: PageTracker

    @Inject
    internal lateinit var authActivityResults: ActionResults

    private var viewBinding: FragmentNativeLoginBinding? = null
    /**
     * Valid only while a view exists. Reading it before onViewCreated or after onDestroyView makes
     * requireNotNull throw IllegalArgumentException with the message below.
     */
    private val binding: FragmentNativeLoginBinding
        get() = viewBinding ?: requireNotNull(viewBinding) {
            "View binding is not initialized."
        }

    override fun adobeState(): String = "Login"
    override fun firebaseName(): String = "Login"
    override fun airshipName(): String = "Login"

    private lateinit var pinVerificationLauncher: ActivityResultLauncher<Unit>

    /**
     * Passing this as owner scopes the view model to this fragment rather than its activity, so it
     * survives configuration changes but is not shared.
     */
    private val viewModel: LoginViewModel by viewModels(ownerProducer = { this })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackFragmentPageViews {
            pageViewTracker.trackFragment(this, "Login")
        }
    }

    override fun adobeContextData(): Map<String, String?> = pageTypeParams("login")

    private fun showKeyboard() {
        // Focus is requested first because showSoftInput is given the window's current focus,
        // which must be the password field for the keyboard to attach to it.
        binding.aLoginPasswordLayout.requestFocus()
        val activity = requireActivity()
        val inputMethodManager = activity.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        inputMethodManager.showSoftInput(
            activity.window.currentFocus,
            InputMethodManager.SHOW_IMPLICIT
        )
        // Also asks the window to keep the keyboard visible, not only to show it this once.
        activity.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
    }

    /**
     * Handles the result of the PIN code verification.
     *
     * @param result The [PinVerificationResult] returned by the PIN verification screen.
     */
    private fun onPinVerificationResult(result: Outcome) {
        // OK marks the user as authenticated by PIN, and BLOCKED only reveals the blocked layout.
        // Any other outcome leaves the screen as it was so the user can still type a password.
        when (result) {
            Outcome.OK -> viewModel.onAlternativeMethodAuthenticated(AuthenticationMethod.PINCODE)
            Outcome.BLOCKED -> {
                binding.loginPincodeBlockedLayout.isVisible = true
            }

            else -> {
                // No action required
            }
        }
    }

    private fun onNextClick(view: View) {
        viewModel.logout()
    }

    private fun onForgotClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.onRetry()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onPasswordSubmit(view: View) {
        val password = binding.aLoginPassword.text
        viewModel.onPasswordSubmitted(password?.toString())
    }

    private fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // A null event comes from the keyboard's action button and counts as a press. A hardware
        // Enter sends ACTION_DOWN then ACTION_UP, so it submits once, on the down event, and
        // returns false for the up event.
        val eventCompleted = (event?.action ?: KeyEvent.ACTION_DOWN) == KeyEvent.ACTION_DOWN
        if (eventCompleted) {
            val password = view?.text
            viewModel.onPasswordSubmitted(password?.toString())
        }
        return eventCompleted
    }

    /**
     * Starts the authentication flow that matches the request.
     *
     * @param authenticationRequest The [AuthenticationRequest] to handle.
     */
    private fun showAuthenticationRequest(authenticationRequest: LoginMethod) {
        // PASSWORD needs no action because the password field is already on screen.
        when (authenticationRequest) {
            is LoginMethod.BIOMETRIC -> showBiometricPrompt(authenticationRequest.email)
            is LoginMethod.PINCODE -> pinVerificationLauncher.launch(Unit)
            is LoginMethod.PASSWORD -> {}
        }
    }

    /**
     * Shows the biometric prompt for the account.
     *
     * @param email The email address shown as subtitle.
     */
    private fun showBiometricPrompt(email: String?) {
        val biometricPrompt = BiometricPrompt.PromptInfo.Builder().apply {
            setTitle(requireContext().getString(StringRes.biometric_prompt_title))
            setSubtitle(email)
            // The builder requires negative button text when device-credential fallback is not
            // allowed. Without it, build() throws.
            setNegativeButtonText(requireContext().getString(StringRes.biometric_prompt_negative_button))
            // Lets passive biometrics such as face unlock finish without an extra confirm tap.
            setConfirmationRequired(false)
        }.build()

        // Callbacks run on the main executor, so the view model is called on the main thread. Only
        // success is overridden; errors, cancels and failed attempts use the default no-op
        // callbacks and leave the user on the password screen.
        BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()),
            object : BiometricPrompt.AuthenticationCallback() {

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    viewModel.onAlternativeMethodAuthenticated(AuthenticationMethod.BIOMETRIC)
                }
            }
        ).authenticate(biometricPrompt)
    }

    override fun onDestroyView() {
        // The launcher and the binding are released before super so nothing touches the old view
        // after it is gone.
        pinVerificationLauncher.unregister()
        viewBinding = null
        super.onDestroyView()
    }

    @SuppressLint("UseSwitchCompatOrMaterialCode")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding = FragmentNativeLoginBinding.bind(view)

        binding.aLoginNextButton.setOnClickListener(::onNextClick)
        binding.aLoginForgotButton.setOnClickListener(::onForgotClick)
        binding.aLoginSubmitButton.setOnClickListener(::onPasswordSubmit)
        binding.aLoginPassword.setOnEditorActionListener(::onEditorAction)

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and never
        // write into a nulled binding.
        viewModel.getLoading().observe(viewLifecycleOwner) { binding.aLoginLoading.isVisible = it }
        viewModel.getBiometricPreference().observe(viewLifecycleOwner) { binding.aLoginBiometricSwitch.isChecked = it }
        // The switch hands the user's choice back to the preference the password login stores.
        binding.aLoginBiometricSwitch.setOnCheckedChangeListener { _, checked -> viewModel.getBiometricPreference().value = checked }
        // Visibility is read once when the view is created, not observed, so it only changes when
        // the view is rebuilt.
        binding.aLoginBiometricSwitch.isVisible = viewModel.isAlternativeAuthAvailable()
        viewModel.loginName.observe(viewLifecycleOwner) { name ->
            binding.aLoginTitle.bindUserEmail(name)
            binding.aLoginSubTitle.bindUserName(name)
        }
        binding.fasterLoginReminder.isVisible = viewModel.isAlternativeAuthAvailable()

        // PIN screen results are routed to onPinVerificationResult. The launcher is created again
        // for each new view because onDestroyView unregisters it.
        pinVerificationLauncher = registerForActivityResult(
            authActivityResults.blockedAction,
            ::onPinVerificationResult
        )

        // Once logout completes, the whole activity is recreated so it starts again from a clean
        // state.
        viewModel.getLogoutComplete().observe(viewLifecycleOwner) {
            activity?.recreate()
        }
        viewModel.getRetryEvents().observe(viewLifecycleOwner) {
            authenticationRouter.openForgotPassword()
        }
        viewModel.getLoginState().observe(viewLifecycleOwner) {
            messageDisplayer.dispatch(it)
        }
        viewModel.getLoginSuccessEvents().observe(viewLifecycleOwner) {
            showKeyboard()
        }
        viewModel.getPendingAuthEvents().observe(viewLifecycleOwner) {
            retryAuthentication()
        }
        // Each LoginMethod emitted starts the matching flow through showAuthenticationRequest.
        viewModel.alternativeAuth.observe(viewLifecycleOwner, ::showAuthenticationRequest)

        // The observer is tied to the view lifecycle, not the fragment's, so it follows each time
        // the view is created and destroyed.
        viewLifecycleOwner.lifecycle.addObserver(ScreenLifecycleObserver(screenOf(this)))
    }
}
