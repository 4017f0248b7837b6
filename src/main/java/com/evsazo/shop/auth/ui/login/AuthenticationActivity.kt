/*
 * Hosts the login flow. On creation it themes the screen and reads the first session state to
 * place NativeLoginFragment (logged in) or WebLoginFragment (logged out) under the tag
 * "AUTH_FRAG_TAG". A "LogOut" intent, whether it arrives at creation or through onNewIntent,
 * starts a logout and closes the activity. Otherwise the activity ends when a child fragment posts
 * an int under "authResult" for "authRequestKey", or with RESULT_CANCELED from the toolbar's
 * navigation button. The companion object builds the intents that start it.
 */
package com.evsazo.shop.auth.ui.login

import app.analytics.adobe.AdobeLifecycleObserver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.evsazo.shop.auth.R
import databinding.ActivityAuthenticationBinding
import javax.inject.Inject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import logging.Logger
import observer.ScreenLifecycleObserver
import observer.screenOf
import tips.safeDispose
import app.session.SessionManager
import app.theme.ThemeApplier

class AuthenticationActivity : Hilt_AuthenticationActivity() {

    /**
     * The observers are added in the initializer, before any lifecycle event is dispatched, so
     * they also receive onCreate.
     */
    init {
        lifecycle.addObserver(ScreenLifecycleObserver(screenOf(this)))
        lifecycle.addObserver(AdobeLifecycleObserver())
    }

    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var themeHelper: ThemeApplier

    private lateinit var viewBinding: ActivityAuthenticationBinding
    private var authDisposable: io.reactivex.rxjava3.disposables.Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before inflation, so the views inflated below are built with whatever theme it
        // sets.
        themeHelper.applyTheme(this)
        viewBinding = ActivityAuthenticationBinding.inflate(layoutInflater)
        // The toolbar comes from the binding, so it can be set up before setContentView attaches
        // the root.
        setupToolbar()
        setContentView(viewBinding.root)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // A "LogOut" intent finishes here, yet the subscription and result listener below are
        // still set up; finish only takes effect after onCreate returns.
        handleIntent(intent)
        subscribeRecognition()
        // The listener is tied to this activity's lifecycle, and the fragment's int becomes the
        // activity's result code.
        supportFragmentManager.setFragmentResultListener("authRequestKey", this) { _: String, result: Bundle -> finishWithResult(result.getInt("authResult")) }
    }

    override fun onDestroy() {
        // This drops the take(1) subscription if it has not fired yet, so showAuthFragment never
        // runs against a destroyed activity.
        authDisposable?.let { safeDispose(it) }
        super.onDestroy()
    }

    /**
     * onNewIntent does not replace the intent property, so isPasswordVerification and
     * finishWithResult keep reading the original launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        when (intent?.action) {
            "LogOut" -> {
                // The subscription is not stored, and finish does not wait for the logout to
                // complete; errors are only logged.
                sessionManager.logoutAndRefreshSession(false).subscribe(
                    {},
                    { error -> Logger.error(error, "Error logging out") }
                )
                // No result is set, so the caller receives the default RESULT_CANCELED.
                finish()
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(viewBinding.toolbar)
        viewBinding.toolbar.setNavigationOnClickListener { finishWithResult(RESULT_CANCELED) }
    }

    private fun finishWithResult(result: Int) {
        // The launch intent, with any extras from createLoginIntent, is returned to the caller as
        // the result data.
        setResult(result, intent)
        finish()
    }

    private fun subscribeRecognition() {
        // Each session emission becomes its logged-in flag. Errors are only logged, so the current
        // screen stays.
        // The screen is picked from the session it opens with, as the view models read it once:
        // a login made on the screen closes it, and a logout recreates it.
        authDisposable = sessionManager.sessionStates
            .take(1)
            .map { it.isLoggedIn }
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { recognized -> showAuthFragment(recognized = recognized) },
                { error -> Logger.error(error, "Error logging in") }
            )
    }

    /**
     * Example: if recognized is true and the tag holds a WebLoginFragment, it is replaced by
     * NativeLoginFragment. If recognized is false and no fragment exists, WebLoginFragment is
     * added. After recreation, a restored fragment that already matches is kept.
     */
    private fun showAuthFragment(recognized: Boolean) {
        val currentFragment = supportFragmentManager.findFragmentByTag("AUTH_FRAG_TAG")
        // Keep the current fragment when it already matches the recognition state
        val wrongFragment = (recognized && currentFragment !is NativeLoginFragment) ||
            (!recognized && currentFragment !is WebLoginFragment)

        if (wrongFragment) {
            val fragment = if (recognized) {
                NativeLoginFragment.newInstance(isPasswordVerification)
            } else {
                WebLoginFragment.createInstance()
            }

            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, fragment, "AUTH_FRAG_TAG")
                .commit()
        }
    }

    /**
     * This is false when the intent or the extra is missing.
     */
    private val isPasswordVerification: Boolean
        get() = intent?.getBooleanExtra(PARAM_PASSWORD_VERIFICATION, false) ?: false

    /**
     * Both login intents use "LogIn", which handleIntent ignores; only "LogOut" triggers any
     * action there.
     */
    companion object IntentFactory {
        private const val PARAM_PASSWORD_VERIFICATION = "PARAM_PASSWORD_VERIFICATION"

        fun createLoginIntent(context: Context, params: Bundle? = null): Intent {
            return Intent(context, AuthenticationActivity::class.java).apply {
                action = "LogIn"
                // Caller params are merged as extras, so a "PARAM_PASSWORD_VERIFICATION" boolean
                // among them is also read.
                params?.let { putExtras(it) }
            }
        }

        fun createPasswordVerificationIntent(context: Context): Intent {
            return Intent(context, AuthenticationActivity::class.java).apply {
                action = "LogIn"
                putExtra(PARAM_PASSWORD_VERIFICATION, true)
            }
        }

        fun createLogoutIntent(context: Context): Intent {
            return Intent(context, AuthenticationActivity::class.java).apply {
                action = "LogOut"
            }
        }
    }
}
