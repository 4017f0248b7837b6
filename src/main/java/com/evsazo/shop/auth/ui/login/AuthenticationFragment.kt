/*
 * Base class for login screens, connecting AuthMethodSelectionViewModel events to the UI.
 * Navigation events go to MessageDispatcher. Auth events open a method-picker dialog, launch PIN
 * setup, or on Finish notify AuthenticationRouter and post RESULT_OK under "authRequestKey", which
 * the host activity turns into its own result. Subclasses supply a layout id and can call
 * retryAuthentication to restart the view model's flow. The dialog field is the state shared by
 * these paths, and each of them dismisses it when it ends.
 */
package com.evsazo.shop.auth.ui.login

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.auth2.AuthenticationMethod
import com.evsazo.shop.auth.R
import app.messages.MessageDispatcher
import databinding.MethodPickerBinding
import javax.inject.Inject
import app.login.AuthenticationRouter
import app.res.themes.PinCodeSetupContractProvider

abstract class AuthenticationFragment : Fragment {

    @Inject
    lateinit var messageDisplayer: MessageDispatcher

    @Inject
    lateinit var authenticationRouter: AuthenticationRouter

    /**
     * The view model is scoped to the fragment, not its view, so it survives view recreation while
     * its observers are re-added in onViewCreated.
     */
    private val viewModel by viewModels<AuthMethodSelectionViewModel>()
    private var dialog: AlertDialog? = null

    // Set up or not, the PIN set-up returns to a completed web login, which then ends as the other choices do.
    private val pinCodeSetupLauncher = registerForActivityResult(PinCodeSetupContractProvider().createContract()) { viewModel.handleSuccessfulLogin() }

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observers at onDestroyView, so a recreated
        // view does not register them twice.
        viewModel.getNavigationEvents().observe(viewLifecycleOwner, messageDisplayer::dispatch)
        viewModel.getAuthEvents().observe(viewLifecycleOwner) { event: AuthMethodSelectionViewModel.AuthEvent -> onAuthenticationEvent(event) }
    }

    override fun onDestroyView() {
        // Dismissing here keeps the dialog from outliving the view it was shown over.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    private fun onAuthenticationEvent(event: AuthMethodSelectionViewModel.AuthEvent) {
        when (event) {
            is AuthMethodSelectionViewModel.AuthEvent.ShowAlternativeAuthenticationDialog -> showMethodPicker(event.availableMethods)
            is AuthMethodSelectionViewModel.AuthEvent.Finish -> {
                // The router is notified before the result is posted, because posting the result
                // makes the activity finish.
                authenticationRouter.onAuthenticated()
                dismissAndReturn()
            }
            is AuthMethodSelectionViewModel.AuthEvent.StartPinSetup -> {
                // Choosing a PIN closes the picker and opens the PIN setup for a result.
                dialog?.dismiss()
                pinCodeSetupLauncher.launch(Unit)
            }
        }
    }

    private fun showMethodPicker(availableMethods: List<AuthenticationMethod>) {
        // The view is inflated with a null parent because the AlertDialog supplies its own
        // container.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.method_picker, null)
        val bindings = MethodPickerBinding.bind(dialogView)
        bindings.biometricButton.apply {
            // Only biometric and PIN depend on the list; password is always shown. Example: a list
            // of [PINCODE] shows the PIN and password buttons.
            visibility = if (availableMethods.contains(AuthenticationMethod.BIOMETRIC)) View.VISIBLE else View.GONE
            setOnClickListener { viewModel.onAuthenticationMethodSelected(AuthenticationMethod.BIOMETRIC) }
        }
        bindings.pincodeButton.apply {
            visibility = if (availableMethods.contains(AuthenticationMethod.PINCODE)) View.VISIBLE else View.GONE
            setOnClickListener { viewModel.onAuthenticationMethodSelected(AuthenticationMethod.PINCODE) }
        }
        bindings.passwordButton.setOnClickListener { viewModel.onAuthenticationMethodSelected(AuthenticationMethod.PASSWORD) }

        // The cancel listener fires on back press or an outside tap, not on the dismiss() calls in
        // this class, so closing the dialog from code is not reported as a dismissal.
        dialog = AlertDialog
            .Builder(requireContext())
            .setView(dialogView)
            .setOnCancelListener { viewModel.onAlternativeDialogDismissed() }
            .show()
    }

    protected fun retryAuthentication() {
        // This restarts the view model's flow from its start-of-screen step.
        viewModel.onScreenStarted()
    }

    private fun dismissAndReturn() {
        dialog?.dismiss()

        // RESULT_OK reaches the host's listener, which finishes the activity with it.
        setFragmentResult("authRequestKey", bundleOf("authResult" to Activity.RESULT_OK))
    }

    companion object
}
