/*
 * Hosts the authentication settings Compose screen and turns the view model's events into activity
 * launches whose results go back to the view model. Events from authenticationEvents are collected
 * only while the view is at least started, after both launchers are registered in onViewCreated
 * and before onDestroyView unregisters them. OpenPinCodeSetup launches the pin code contract,
 * whose result goes to enablePincode. SelectMethod launches login with the method in a bundle, and
 * the returned bundle is read back so applyMethod gets that method with the login flag.
 */
package com.evsazo.shop.settings.authentication.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.auth2.AuthenticationMethod
import observer.ScreenLifecycleObserver
import observer.screenOf
import app.result.ActionResults
import app.result.LoginResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.navigateBack
import app.pageview.PageInfoProvider
import app.pageview.PageTracker
import app.pageview.trackFragmentPageViews
import app.res.themes.PinCodeSetupContractProvider
import mz.AuthenticationSettingsScreen
import app.theme.ThemedContainer

@AndroidEntryPoint
class AuthenticationSettingsFragment : Hilt_AuthenticationSettingsFragment(), PageInfoProvider {
    /**
     * Scoped to this fragment, so the same instance survives view recreation while the launchers
     * do not.
     */
    private val viewModel by viewModels<AuthenticationMethodViewModel>()

    val screenName: String
        get() = "AuthenticationSettings"

    val trackingName: String
        get() = "AuthenticationSettings"

    @Inject
    lateinit var pageViewTracker: PageTracker

    @Inject
    lateinit var authActivityResults: ActionResults

    private lateinit var pinCodeSetupLauncher: ActivityResultLauncher<Unit>
    private lateinit var loginLauncher: ActivityResultLauncher<Bundle?>
    /**
     * Built once per fragment, but a new contract is taken from it each time the view is created.
     */
    private val activityResultOwner = PinCodeSetupContractProvider()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Page views are reported under trackingName.
        trackFragmentPageViews { pageViewTracker.trackFragment(this, trackingName) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ThemedContainer {
                // The trailing lambda is the screen's back action and pops this fragment.
                AuthenticationSettingsScreen(viewModel) {
                    navigateBack()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Each onViewCreated registers new pin code and login launchers, so the old ones are
        // released with the view.
        pinCodeSetupLauncher.unregister()
        loginLauncher.unregister()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The pin code result is passed to the view model unchanged.
        pinCodeSetupLauncher = activityResultOwner.createContract().let {
            registerForActivityResult(it) { result ->
                viewModel.enablePincode(result)
            }
        }

        // The login contract comes from the injected ActionResults, so authActivityResults must be
        // injected before the view is created.
        loginLauncher = registerForActivityResult(authActivityResults.canceledAction) { result ->
            onLoginResult(result)
        }

        with(viewLifecycleOwner) {
            // The screen lifecycle observer is bound to the view lifecycle, not the fragment's.
            lifecycle.addObserver(ScreenLifecycleObserver(screenOf(this@AuthenticationSettingsFragment)))

            lifecycleScope.launch {
                // Collection stops when the view drops below STARTED and restarts from a fresh
                // collect on the next start.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        viewModel.authenticationEvents.collect { action ->
                            onAction(action)
                        }
                    }
                }
            }
        }
    }

    private fun onAction(action: Action) {
        when (action) {
            is Action.OpenPinCodeSetup -> {
                // The contract takes no input, so Unit is passed.
                pinCodeSetupLauncher.launch(Unit)
            }

            is Action.SelectMethod -> {
                with(Bundle()) {
                    // This key must match the one read in onLoginResult, since the login result
                    // carries the method back in its bundle.
                    putSerializable("authentication_method_extra", action.method)
                    loginLauncher.launch(this)
                }
            }
        }
    }

    private fun onLoginResult(result: LoginResult) {
        // Without a returned bundle the login result is ignored and the view model is not updated.
        when (val bundle = result.bundle) {
            null -> {
            }

            else -> {
                val isRealLoggedIn = result.isLoggedIn
                // A missing key or a value of another type falls back to PASSWORD; for example, a
                // returned bundle with no method still calls applyMethod with PASSWORD.
                val originalMethod =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // From API 33 the typed overload is used, and older versions use the
                        // untyped call with a safe cast.
                        bundle.getSerializable("authentication_method_extra", AuthenticationMethod::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getSerializable("authentication_method_extra") as? AuthenticationMethod
                    } ?: AuthenticationMethod.PASSWORD

                viewModel.applyMethod(isRealLoggedIn, originalMethod)
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no bundle.
         */
        fun newInstance(): AuthenticationSettingsFragment {
            return AuthenticationSettingsFragment()
        }
    }
}
