/*
 * Shows a bottom sheet that lets the user switch a Select subscription on or off before checkout,
 * then tells the caller to go on. The view model drives the screen through LiveData: selectedState
 * sets the USP text, and promoState sets both the toggle and the action button label. User input
 * flows back through onSelectToggled and onNextStepClicked. A navigation event becomes a fragment
 * result, and then the sheet dismisses itself. The binding is shared by all helpers and exists
 * only between onCreateView and onDestroyView.
 */
package com.evsazo.shop.select.precheckout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.basket.select.BasketSelectViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.selecttoggle.databinding.SelectToggleBinding
import javax.inject.Inject
import app.messages.MessageDispatcher
import resources.StringRes

@AndroidEntryPoint
class SelectPromoBeforeCheckoutDialogFragment : Hilt_SelectPromoBeforeCheckoutDialogFragment() {

    /**
     * Non-null only while the view exists; resolve() throws if it is read outside that window.
     */
    private var binding: SelectToggleBinding? = null

    @Inject
    lateinit var messageDisplayer: MessageDispatcher

    private val viewModel: BasketSelectViewModel by viewModels()

    private fun SelectToggleBinding?.resolve(): SelectToggleBinding =
        requireNotNull(this) { "ViewBinding is not initialized yet." }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelectToggleBinding.inflate(inflater, container, false)
        return binding.resolve().root
    }

    override fun onDestroyView() {
        // Unhooks the view model callback so the toggle no longer forwards changes once the view
        // is gone.
        binding?.toggleView?.setSubscriptionStatusChangedListener(null)
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Drops any result still pending under this key, so the caller only gets the one set by
        // this sheet's navigation event.
        clearFragmentResult(PRECHECKOUT_SELECT_PROMO_RESULT_KEY)
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED

        setupObservers()
    }

    private fun setupObservers() {
        // Ties the view model to the view lifecycle rather than the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        viewModel.messages.observe(viewLifecycleOwner, messageDisplayer::dispatch)

        bindHeaderText()
        observeUsp()
        observeButtons()
    }

    private fun bindHeaderText() {
        binding.resolve().titleText.setText(getString(StringRes.selectPromoTitle))
    }

    private fun observeUsp() {
        // Trial availability only chooses the wording; both strings format data.price.
        viewModel.selectedState.observe(viewLifecycleOwner) { data ->
            val usp = if (data.isTrialAvailable) {
                getString(StringRes.selectPromoUspAlternative, data.price)
            } else {
                getString(StringRes.selectPromoUsp, data.price)
            }
            binding.resolve().toggleView.setUsp2(usp)
        }

        // promoState is also observed in observeButtons, so one change updates the toggle and the
        // button label.
        viewModel.promoState.observe(viewLifecycleOwner) {
            binding.resolve().toggleView.apply {
                // Detach the listener so that setting the state does not report back as a user change
                setSubscriptionStatusChangedListener(null)
                setSubscribed(it)
                setSubscriptionStatusChangedListener(viewModel::onSelectToggled)
            }
        }
    }

    private fun observeButtons() {
        viewModel.promoState.observe(viewLifecycleOwner) {
            binding.resolve().actionButton.apply {
                if (it) {
                    setText(StringRes.selectPromoContinueWithSelect)
                } else {
                    setText(StringRes.selectPromoContinueWithoutSelect)
                }
            }
        }

        // Each event sends proceedToCheckout = true and closes the sheet; this fragment never
        // sends false.
        viewModel.navigation.observe(viewLifecycleOwner) {
            setFragmentResult(
                PRECHECKOUT_SELECT_PROMO_RESULT_KEY,
                bundleOf(
                    PRECHECKOUT_SELECT_PROMO_RESULT_PROCEED_CHECKOUT to true
                )
            )
            dismiss()
        }

        // The click only notifies the view model; dismissal happens through the navigation
        // observer.
        binding.resolve().actionButton.setOnClickListener {
            viewModel.onNextStepClicked()
        }
    }

    companion object {
        /**
         * The caller listens under this key and reads the Boolean stored under the next one.
         */
        const val PRECHECKOUT_SELECT_PROMO_RESULT_KEY = "PreCheckoutSelectPromo"
        const val PRECHECKOUT_SELECT_PROMO_RESULT_PROCEED_CHECKOUT = "proceedToCheckout"
    }
}
