/*
 * Hosts the main screen: it draws edge to edge and spreads system-bar and keyboard insets over the
 * fragment container and the bottom bar, sets up tab navigation, and collects view-model streams
 * while started. These streams drive navigation, badges, a payment dialog and consent routing.
 * Launch intents are handled in two steps: onCreate and onNewIntent set intentPending, and
 * onResume consumes it, so each intent is routed once. The bottomNavVisible stream writes
 * insetsAdjustEnabled, which the insets listener reads. Back presses go first to other enabled
 * callbacks, then to the current tab's back stack, then to the system.
 */
package com.evsazo.shop.main.ui

import app.analytics.adobe.AdobeLifecycleObserver
import analytics.AnalyticsLifecycleObserver
import analytics.createAnalyticsTrackers
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import appupdate2.AppUpdateLifecycleObserver
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.main.ui.databinding.MainActivityBinding
import com.evsazo.shop.main.ui.payment.MainPaymentDialogState
import com.evsazo.shop.main.ui.payment.PaymentViewModel
import app.navigation4.Destination
import app.navigation4.Navigator
import com.evsazo.shop.user.country.ui.ShopContextChangeFragment
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import deeplink.EmailDeepLinkHandler
import deeplink.WriteReviewIntentHandler
import dialog.StateDialogBuilder
import app.settings5.Experiments
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import main.MainViewModel
import app.navigation.IntentRouter
import orientation.OrientationTracker
import privacy.consent.PrivacyViewModel
import app.rating.RatingTracker
import redirect.RedirectCoordinator
import appinit.ContextInitializer
import strings.R as StringsR
import app.fragment.MainTab
import app.fragment.TabNavigator
import app.fragment.setBasketBadge
import app.fragment.setSettingsBadge
import app.fragment.setupNavigation
import app.fragment.updateBadges
import app.theme.ThemeApplier
import app.analytics.DeepLinkTracker
import app.update.ui.CompatibilityViewModel
import app.url.UrlParser
import lifecycle.events.ViewBindingLazy
import app.visibility.VisibilityHolder
import app.main.MainResourceIds as ids

// ── MainActivity ─────────────────────────────────────────

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ContextEntryPoint {
        fun contextInitializer(): ContextInitializer
    }

    @Inject lateinit var featureFlags: FeatureFlags
    @Inject lateinit var experiments: Experiments
    @Inject lateinit var intentRouter: IntentRouter
    @Inject lateinit var redirectsResolver: RedirectCoordinator
    @Inject lateinit var urlParser: UrlParser
    @Inject lateinit var themeHelper: ThemeApplier
    @Inject lateinit var deviceConfigTracker: OrientationTracker
    @Inject lateinit var tabNavigation: TabNavigator
    @Inject lateinit var deepLinkParser: EmailDeepLinkHandler
    @Inject lateinit var appLaunchTracker: DeepLinkTracker
    @Inject lateinit var rateThisApp: RatingTracker
    @Inject lateinit var deepLinkTracker: WriteReviewIntentHandler
    @Inject lateinit var appUpdate: AppUpdateLifecycleObserver
    @Inject lateinit var marcoPolo: Navigator
    @Inject lateinit var windowInsetsUtils: VisibilityHolder

    private val binding: MainActivityBinding by ViewBindingLazy({ this }, { this }, MainActivityBinding::inflate)
    private val appViewModel: CompatibilityViewModel by viewModels()
    private val paymentViewModel: PaymentViewModel by viewModels()
    private val contextViewModel: PrivacyViewModel by viewModels()
    private val tabViewModel: MainViewModel by viewModels()
    /**
     * Reads the current value on each access; null makes handleBack skip the tab back stack and go
     * straight to the version-dependent system path.
     */
    val topFragment: FragmentManager? get() = tabNavigation.navigationState.value
    /**
     * True after a fresh creation or a new intent, false after handling or after recreation from
     * saved state, so a restored activity does not replay its old intent.
     */
    private var intentPending = false
    private var dialog: AlertDialog? = null
    /**
     * Mirrors bottomNavVisible; while false, onApplyInsets leaves the keyboard logic alone so it
     * cannot show a bar that the view model hid.
     */
    private var insetsAdjustEnabled = true

    // Analytics observers follow the activity lifecycle from construction on
    init {
        // Added in init, before onCreate, so both observers also receive the ON_CREATE event.
        lifecycle.addObserver(AnalyticsLifecycleObserver(createAnalyticsTrackers(this)))
        lifecycle.addObserver(AdobeLifecycleObserver())
    }

    /**
     * Runs from onCreate only on a fresh start and from onRestoreInstanceState after recreation,
     * so each creation path sets it up once.
     */
    private fun setupBottomNav() = binding.bottomNavigation.setupNavigation(
        supportFragmentManager,
        ids.mainFragmentContainerId,
        tabNavigation,
        featureFlags,
        experiments,
    )

    /**
     * Called with false for dialog events and true for navigation events from the privacy view
     * model.
     */
    private fun dispatchDataSharing(b: Boolean) = marcoPolo.navigate(Destination.ConsentDialog(b), null)

    private fun showStateDialog() {
        // Repeated SHOWN states reuse the dialog that is already open instead of stacking a second
        // one.
        if (dialog?.isShowing != true) {
            dialog = StateDialogBuilder(this)
                .setTitle(getString(StringsR.string.payment_dialog_message))
                .setPositiveButton(StringsR.string.payment_dialog_confirm) { _, _ -> }
                .show()
        }
    }

    private fun showShopContextDialog() {
        ShopContextChangeFragment.newInstance().show(supportFragmentManager, KEY)
    }

    private fun setupInsets() {
        // Content then draws behind the system bars, and the listener below supplies the padding
        // that keeps it usable.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets -> onApplyInsets(root, insets) }
    }

    private fun onApplyInsets(root: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // While the holder reports visible, the container gets no top padding; otherwise it gets
        // the status bar height.
        val top = if (windowInsetsUtils.isVisible()) 0 else bars.top

        // Top + horizontal insets on the fragment container — bottom is handled by bottomNav
        binding.mainFragmentContainerView.setPadding(
            binding.mainFragmentContainerView.paddingLeft, top,
            binding.mainFragmentContainerView.paddingRight, binding.mainFragmentContainerView.paddingBottom,
        )
        // Reads back paddingTop, so the top value set by the previous call is kept; with bars (0,
        // 63, 0, 48) the container ends as (0, 63, 0, unchanged bottom).
        binding.mainFragmentContainerView.setPadding(
            bars.left, binding.mainFragmentContainerView.paddingTop,
            bars.right, binding.mainFragmentContainerView.paddingBottom,
        )

        // Bottom nav: handle its own system bar insets (nav bar, edge-to-edge)
        binding.bottomNavigation.setPadding(
            bars.left, binding.bottomNavigation.paddingTop,
            bars.right, bars.bottom,
        )

        // IME adaptive
        if (insetsAdjustEnabled) {
            // The IME bottom inset is the keyboard height, and it is 0 when the keyboard is
            // closed.
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
            // The bar is hidden while the keyboard is up, and the root is padded by the keyboard
            // height so focused fields stay above it; closing the keyboard gives 0 and restores
            // both.
            binding.bottomNavigation.visibility = if (ime.bottom == 0) View.VISIBLE else View.GONE
            root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, ime.bottom)
        }
        // Returned unconsumed, so child views still receive the same insets.
        return insets
    }

    private fun handleBack(callback: OnBackPressedCallback) {
        // Disabling itself first lets hasEnabledCallbacks report only other callbacks, such as
        // those from fragments, and avoids re-entering this method.
        callback.isEnabled = false
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            onBackPressedDispatcher.onBackPressed()
            callback.isEnabled = true
            return
        }
        callback.isEnabled = true
        val manager = topFragment
        if (manager != null && manager.backStackEntryCount > 0) {
            // A FragmentManager rejects back-stack changes after its state is saved, so the press
            // is simply dropped then.
            if (!manager.isStateSaved) manager.popBackStack()
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (isTaskRoot) {
                callback.isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        } else {
            // On R and later, the press always falls through to the system default once the tab
            // stack is empty.
            callback.isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun onNavigationEvent(voyage: Destination) {
        marcoPolo.navigate(voyage, null)
    }

    private fun onPaymentStateChanged(state: MainPaymentDialogState) {
        when (state) {
            MainPaymentDialogState.SHOWN -> showStateDialog()
            MainPaymentDialogState.HIDDEN -> dialog?.dismiss()
            else -> {}
        }
    }

    private fun handleLaunchIntent() {
        if (!intentPending) return
        intentPending = false
        val intent = intent ?: return
        // An intent without data, such as a plain launcher start, goes to the router unchanged.
        if (intent.data == null) {
            intentRouter.openInAppBrowser(intent)
        } else {
            val url = intent.data.toString()
            val resolved = deepLinkParser.resolveIntent(this, url, intent)
            // Only ACTION_VIEW results whose URL the coordinator can follow are resolved
            // asynchronously; a null result from resolveIntent routes nothing.
            if (resolved?.action == Intent.ACTION_VIEW && redirectsResolver.isFollowable(url)) {
                handleRedirect(url, intent)
            } else {
                resolved?.let { intentRouter.openInAppBrowser(it); deepLinkTracker.handleWriteReviewIntent(it) }
            }
        }
    }

    private fun handleRedirect(url: String, intent: Intent) {
        lifecycleScope.launch {
            // Launched in lifecycleScope, so it is cancelled on destroy; an unresolvable URL ends
            // silently.
            val resolvedUrl = redirectsResolver.resolveAsync(url) ?: return@launch
            // The original intent travels along as previousIntent.
            val result = urlParser.createIntentForUrl(this@MainActivity, resolvedUrl, previousIntent = intent)
            result?.let { intentRouter.openInAppBrowser(it) }
        }
    }

    private fun trackLaunch(intent: Intent) {
        appLaunchTracker.track(intent)
    }

    private fun requestApplyInsets() {
        ViewCompat.requestApplyInsets(binding.root)
    }

    override fun attachBaseContext(newBase: Context) {
        // Runs before super.attachBaseContext and before onCreate, so the initializer sees the
        // context before anything is built on it.
        EntryPointAccessors.fromApplication(
            newBase.applicationContext,
            ContextEntryPoint::class.java
        ).contextInitializer().initialize()
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied right after super.onCreate and before the content view is inflated or set.
        themeHelper.applyTheme(this)

        // The listener is attached before setContentView, so the first inset pass already reaches
        // it.
        setupInsets()
        setContentView(binding.root)

        // After recreation the fragment manager restores the tabs itself, and
        // onRestoreInstanceState rebuilds the bar instead.
        if (savedInstanceState == null) setupBottomNav()
        // Tracked on every creation, recreations included, while routing depends on intentPending.
        trackLaunch(intent)
        intentPending = savedInstanceState == null
        // State is restored before the tracker is added as an observer, so its lifecycle callbacks
        // see the restored values.
        deviceConfigTracker.restoreState(savedInstanceState)
        lifecycle.addObserver(deviceConfigTracker)
        lifecycle.addObserver(appUpdate)

        tabViewModel.basketBadge().observe(this) { binding.bottomNavigation.setBasketBadge(it) }
        tabViewModel.dialogRequests().observe(this) { showShopContextDialog() }
        tabViewModel.voyages().observe(this) { onNavigationEvent(it) }

        contextViewModel.dialogEvents.observe(this) { dispatchDataSharing(false) }
        contextViewModel.navigationEvents.observe(this) { dispatchDataSharing(true) }

        lifecycleScope.launch {
            // These collectors run only between start and stop and restart on each start, so no UI
            // work happens while the activity is in the background.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // filterNotNull skips null states, so only real destinations reach the navigator.
                launch { appViewModel.state.filterNotNull().collect { onNavigationEvent(it) } }
                launch { paymentViewModel.visibilityState().collect { onPaymentStateChanged(it) } }
                launch { windowInsetsUtils.getEventFlow().collect { requestApplyInsets() } }
                launch { tabViewModel.settingsBadge().collect { binding.bottomNavigation.setSettingsBadge(it) } }
                launch {
                    tabViewModel.bottomNavVisible().collect { visible ->
                        insetsAdjustEnabled = visible
                        binding.bottomNavigation.visibility = if (visible) View.VISIBLE else View.GONE
                    }
                }
            }
        }

        // Registered after the view-model hookups; inside the lambda, this is the callback itself,
        // which handleBack toggles.
        onBackPressedDispatcher.addCallback(this) { handleBack(this) }
    }

    override fun onDestroy() {
        // Dismissing here keeps the dialog window from outliving the activity.
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        trackLaunch(intent)
        // Replaces getIntent so handleLaunchIntent, run from the onResume that follows, reads the
        // new intent and not the original launch one.
        setIntent(intent)
        intentPending = true
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs after the fragments are restored, then refreshes badges on the rebuilt bar.
        setupBottomNav()
        binding.bottomNavigation.updateBadges()
    }

    override fun onResume() {
        super.onResume()
        // Every resume checks the flag, but only a pending intent is routed.
        handleLaunchIntent()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        deviceConfigTracker.saveState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Counts toward the rating tracker on each start, including returns from the background.
        rateThisApp.onAppLaunch()
    }

    fun selectTab(tab: MainTab) {
        // The activity's own bar: a search by its id finds first the toolbar (same id) of a screen shown in the tab.
        val bottomNav = binding.bottomNavigation
        // Skipping the current tab avoids triggering a reselection.
        if (bottomNav.selectedItemId != tab.menuItemId) {
            bottomNav.selectedItemId = tab.menuItemId
        }
    }

    companion object {
        /**
         * This tag marks the shop-context dialog fragment in the support fragment manager.
         */
        private const val KEY = "SHOP_CONTEXT_CHANGE"
    }
}
