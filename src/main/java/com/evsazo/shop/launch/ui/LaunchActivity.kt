/*
 * Shows a launch screen with a progress bar and a hidden bottom sheet that reveals an error and a
 * retry button. The view model's state stream switches between the spinner and the sheet. Its
 * destination stream picks the next screen from the injected router, which receives this
 * activity's intent action, data and extras. Edge-to-edge drawing is on, so the sheet's bottom
 * padding grows by the system bar inset.
 */
package com.evsazo.shop.launch.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.offers.binding.OffersBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import launcher.BottomSheetUi
import resources.R

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class LaunchActivity : Hilt_LaunchActivity() {

    private val viewModel: LaunchViewModel by viewModels()
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private var _binding: OffersBinding? = null
    private val binding: OffersBinding
        get() = requireNotNull(_binding)
    /**
     * Stays -1 until setupInsets records the sheet's own padding, which is the base every inset
     * pass adds to.
     */
    private var initialBottomPadding: Int = -1

    @Inject
    lateinit var router: BottomSheetUi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = OffersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupInsets()

        // The sheet starts hidden and hideable, so only the error state brings it up.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.headerLayout)
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        binding.retryButton.setOnClickListener(::onRetryClick)

        viewModel.launchState.observe(this, ::handleState)
        viewModel.destination.observe(this, ::handleEvent)
    }

    private fun setupInsets() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // This is read before the listener is installed, so each inset pass adds to the layout's
        // padding and not to an already padded value. For example, a 16 px base and a 48 px bar
        // give 64 px on every pass.
        initialBottomPadding = binding.headerLayout.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::applyWindowInsets)
    }

    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Apply bottom padding to account for system navigation bar or gesture area.
        val params = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        _binding?.headerLayout?.let { sheet ->
            sheet.setPadding(
                sheet.paddingLeft,
                sheet.paddingTop,
                sheet.paddingRight,
                initialBottomPadding + params.bottom
            )
        }
        return WindowInsetsCompat.CONSUMED
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the newest intent so that startTargetActivity forwards its action, data and
        // extras rather than those of the first launch.
        setIntent(intent)
    }

    private fun handleEvent(event: LaunchEvent) {
        when (event) {
            is LaunchEvent.StartMain -> startTargetActivity(router.toMain(this))
            is LaunchEvent.StartOnboarding -> startTargetActivity(router.toOnboarding(this))
        }
    }

    private fun handleState(state: LaunchState) {
        when (state) {
            is LaunchState.ShowError -> {
                binding.progressBar.hide()
                binding.subtitleView.text = getString(R.string.errorMessage, state.version, state.versionCode, state.launchError.message)
                setSheetVisible(true)
            }

            LaunchState.ShowLoading -> {
                // The sheet is hidden before the spinner shows, so a retry clears the earlier
                // error.
                setSheetVisible(false)
                binding.progressBar.show()
            }
        }
    }

    private fun onRetryClick(view: View) {
        viewModel.retryLaunch()
    }

    private fun startTargetActivity(intent: Intent) {
        startActivity(
            intent
                .setAction(getIntent().action)
                .setData(getIntent().data)
                .putExtras(getIntent())
        )

        // Runs only after the target activity has been started, then replaces the default
        // transition with a fade.
        finishAndRemoveTask()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun setSheetVisible(show: Boolean) {
        bottomSheetBehavior.state = if (show) {
            BottomSheetBehavior.STATE_EXPANDED
        } else {
            BottomSheetBehavior.STATE_HIDDEN
        }
    }

    companion object

}
