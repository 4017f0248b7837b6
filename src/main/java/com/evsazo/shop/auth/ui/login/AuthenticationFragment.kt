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

/**
 * This is the base for login fragments. Outcomes go to the activity as a fragment result under
 * authRequestKey / authResult.
 */
abstract class AuthenticationFragment : Fragment {

    @Inject
    lateinit var messageDisplayer: MessageDispatcher

    @Inject
    lateinit var authenticationRouter: AuthenticationRouter

    private val viewModel by viewModels<AuthenticationViewModel>()
    private var dialog: AlertDialog? = null

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.messages.j(viewLifecycleOwner, messageDisplayer::display)
        viewModel.events.j(viewLifecycleOwner) { event: AuthenticationViewModel.Event -> onAuthenticationEvent(event) }
    }

    private fun onAuthenticationEvent(event: AuthenticationViewModel.Event) {
        when (event) {
            is AuthenticationViewModel.Event.ShowMethodPicker -> showMethodPicker(event.availableMethods)
            is AuthenticationViewModel.Event.Success -> {
                // The router is told first, because posting the result makes the activity finish.
                authenticationRouter.onAuthenticated()
                dismissAndReturn()
            }
            is AuthenticationViewModel.Event.Cancelled -> {
                // Cancel closes any open picker and reports RESULT_CANCELED.
                dialog?.dismiss()
                setFragmentResult("authRequestKey", bundleOf("authResult" to Activity.RESULT_CANCELED))
            }
        }
    }

    private fun showMethodPicker(availableMethods: List<AuthenticationMethod>) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.method_picker, null)
        val bindings = MethodPickerBinding.bind(dialogView)
        bindings.biometricButton.apply {
            // Biometric and pincode buttons appear only when offered. Password is always
            // available.
            visibility = if (availableMethods.contains(AuthenticationMethod.BIOMETRIC)) View.VISIBLE else View.GONE
            setOnClickListener { viewModel.onMethodSelected(AuthenticationMethod.BIOMETRIC) }
        }
        bindings.pincodeButton.apply {
            visibility = if (availableMethods.contains(AuthenticationMethod.PINCODE)) View.VISIBLE else View.GONE
            setOnClickListener { viewModel.onMethodSelected(AuthenticationMethod.PINCODE) }
        }
        bindings.passwordButton.setOnClickListener { viewModel.onMethodSelected(AuthenticationMethod.PASSWORD) }

        // The dialog is kept so Success and Cancelled can dismiss it.
        dialog = AlertDialog
            .Builder(requireContext())
            .setView(dialogView)
            .setOnDismissListener { viewModel.onMethodPickerClosed() }
            .show()
    }

    /**
     * Subclasses call this to start authentication again.
     */
    protected fun retryAuthentication() {
        viewModel.retry()
    }

    private fun dismissAndReturn() {
        dialog?.dismiss()

        setFragmentResult("authRequestKey", bundleOf("authResult" to Activity.RESULT_OK))
    }

    companion object
}
