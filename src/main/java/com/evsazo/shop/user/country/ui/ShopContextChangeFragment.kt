/*
 * Lets the user switch the shop between the selected country and the other one through
 * CountrySwitchViewModel. onViewCreated reads the view model's countryData once to fill in the
 * text and the two buttons. Each button asks the view model to switch to its country. Observed
 * selected-country and error events then show a message and dismiss the sheet. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package com.evsazo.shop.user.country.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.evsazo.shop.user.country.Country
import app.country.switcher.CountrySwitchViewModel
import countryswitcher.CountryTexts
import app.country.switcher.labelResource
import dagger.hilt.android.AndroidEntryPoint
import databinding.ShopContextChangeBinding
import app.messages.Notifier
import resources.StringRes

/**
 * [BottomSheetDialogFragment] that lets the user choose between the current and the remaining shop country.
 */
@AndroidEntryPoint
class ShopContextChangeFragment : Hilt_ShopContextChangeFragment() {

    // region UI

    private var binding: ShopContextChangeBinding? = null

    /**
     * Throws when it is accessed before onCreateView or after onDestroyView, because binding is
     * null outside that window.
     */
    private val ui get() = requireNotNull(binding)

    // endregion

    // region Properties

    private val viewModel: CountrySwitchViewModel by viewModels()

    // endregion

    // region UI actions

    private fun bindCountryButtons(currentCountry: Country, remainingCountry: Country) {
        ui.currentButton.setText(currentCountry.labelResource())
        // Tapping the current country still calls switchCountry, passing the country that is
        // already selected.
        ui.currentButton.setOnClickListener { viewModel.switchCountry(currentCountry) }
        ui.remainingButton.setText(remainingCountry.labelResource())
        ui.remainingButton.setOnClickListener { viewModel.switchCountry(remainingCountry) }
    }

    private fun showCountriesText(currentCountry: Country, remainingCountry: Country) {
        // Fills the format string with the display labels of both countries, current first.
        ui.countriesText.text = getString(CountryTexts.countriesFormat, getString(currentCountry.labelResource()), getString(remainingCountry.labelResource()))
    }

    private fun showCountryChangedMessage(newCountry: Country) {
        val newCountryLabel = getString(newCountry.labelResource())
        Notifier.showConfirm(requireContext(), getString(CountryTexts.changedFormat, newCountryLabel))
        dismiss()
    }

    private fun showConfirmation() {
        Notifier.showConfirmRes(requireContext(), StringRes.errorMessage)
        dismiss()
    }

    // endregion

    // region Fragment Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ShopContextChangeBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no reference to the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val countryData = viewModel.countryData
        showCountriesText(countryData.selectedCountry, countryData.remainingCountry)
        bindCountryButtons(countryData.selectedCountry, countryData.remainingCountry)
        // Observers tied to viewLifecycleOwner stop receiving updates after onDestroyView, so ui
        // is never touched on a dead view; the !! throws if a null country is emitted.
        viewModel.getSelectedCountry().observe(viewLifecycleOwner) { showCountryChangedMessage(it!!) }
        // The event value is ignored; any error shows the generic error message and closes the
        // sheet.
        viewModel.getErrorEvent().observe(viewLifecycleOwner) { showConfirmation() }
    }

    // endregion

    companion object {

        /**
         * Creates and returns a new instance of this class.
         */
        fun newInstance(): ShopContextChangeFragment {
            return ShopContextChangeFragment().apply {
                // With cancelling disabled, back presses and outside taps do nothing, so the sheet
                // closes only through dismiss after a switch result or an error.
                isCancelable = false
            }
        }

    }

}
