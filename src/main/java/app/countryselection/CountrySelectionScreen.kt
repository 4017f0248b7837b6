/*
 * Draws a screen for picking the shop country: a top bar with a back button, an optional info
 * panel, and one checkable row per country state. The view model supplies the country states and
 * the basket flag, and a tapped row hands its Country back to viewModel.selectCountry.
 */
package app.countryselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.country.CountrySelectViewModel
import app.country.CountrySelectionStrings
import app.country.CountryState
import app.country.switcher.labelResource
import resources.IconResources
import app.ui.components.PainterIcon2
import buttons.BackButton
import com.evsazo.shop.user.country.Country
import app.infopanel.InfoPanel
import settings.SettingsCheckableItem
import shop.compose.material.Divider
import topbar.TopBarLayout

@Composable
fun CountrySelectionScreen(
    viewModel: CountrySelectViewModel,
    onBackPressed: () -> Unit,
) {
    Scaffold {
        TopBarLayout(
            title = stringResource(CountrySelectionStrings.screenTitle),
            modifier = Modifier.padding(bottom = 16.dp),
            navigationIcon = { BackButton(onBackPressed) },
        ) {
            // Observing the LiveData here recomposes the content whenever it emits. Until the
            // first value arrives the info panel stays hidden, because the initial value is false.
            val showInfo = viewModel.basketCount.observeAsState(false).value

            CountrySelectionContent(
                showInfo = showInfo,
                countries = viewModel.countryStates,
                onCountrySelected = { country -> viewModel.selectCountry(country) },
            )
        }
    }
}

@Composable
private fun CountrySelectionContent(
    showInfo: Boolean,
    countries: List<CountryState>,
    onCountrySelected: (Country) -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (showInfo) {
            InfoPanel(
                title = stringResource(CountrySelectionStrings.infoTitle),
                body = stringResource(CountrySelectionStrings.infoMessage),
            )
        }

        // A divider is drawn before every row except the first, so dividers only sit between rows.
        // With an empty list, only the optional panel is shown.
        countries.forEachIndexed { index, item ->
            if (index > 0) Divider(startIndent = 24.dp)

            val itemText = stringResource(item.country.labelResource())

            // The checked state comes straight from each CountryState, so the rows show whatever
            // selection the view model provides rather than tracking taps themselves.
            SettingsCheckableItem(
                text = itemText,
                isChecked = item.isSelected,
                onClick = { onCountrySelected(item.country) },
                icon = PainterIcon2(painterResource(countryNameResId(item.country))),
                iconTint = Color.Unspecified,
            )
        }
    }
}

/**
 * Maps a country to its flag icon. The when has no else branch, so adding a Country value needs a
 * new case here before the code compiles.
 */
private fun countryNameResId(country: Country): Int = when (country) {
    Country.NL -> IconResources.countryIconNl
    Country.BE -> IconResources.countryIconBe
}
