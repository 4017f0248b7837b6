/*
 * Draws an onboarding step where the user sees the selected country and language and can move on.
 * The values come from OnboardingLanguageState, and the texts come from OnboardingStringIds. A
 * private Dropdown builds each tappable row. Every tap goes out through the single onClick
 * callback, tagged with the BasicFilter.ConsentEvent value for the element that was tapped.
 */
package app.onboarding.language

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.country.switcher.labelResource
import app.onboarding.onboardingStepPadding
import com.evsazo.shop.onboarding.ui.BasicFilter
import app.onboarding3.OnboardingStringIds
import app.screens.presenter.OnboardingLanguageState
import app.theme.AppTheme
import app.ui.components.AppTextButton

/**
 * Draws a row made of a bold label, the current value with a down arrow beside it, and a divider
 * under them. It shows no menu of its own and only passes the tap to onClick.
 */
@Composable
private fun Dropdown(
    label: String,
    value: String,
    onClick: () -> Unit,
) {
    // The clickable modifier is on the outer Column, so a tap on the label, the value, the arrow
    // or the divider all count as one click.
    Column(
        modifier =
            Modifier
                .clickable(onClick = onClick)
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            style = AppTheme.typography.headlineLargeEmphasized.copy(fontWeight = FontWeight.Bold),
        )

        // SpaceBetween puts the value at the start and the arrow at the end of the row.
        Row(
            modifier =
                Modifier
                    .padding(top = 8.dp, bottom = 20.dp)
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = value,
                style = AppTheme.typography.buttonSmall,
            )

            // Keeps at least 16dp between a long value and the arrow.
            Spacer(modifier = Modifier.width(16.dp))

            // Because contentDescription is null, accessibility services skip the arrow and read
            // only the label and value texts.
            Icon(
                imageVector = Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
            )
        }

        Divider(color = AppTheme.colors.divider)
    }
}

/**
 * Holds no state of its own. Taps on the country row, the language row and the button are passed
 * to onClick as BasicFilter.ConsentEvent values.
 */
@Composable
fun OnboardingLanguageStep(
    state: OnboardingLanguageState,
    onClick: (BasicFilter.ConsentEvent) -> Unit,
) {
    // The scroll state is remembered, so the scroll position survives recomposition when the state
    // changes.
    val scrollState = rememberScrollState()
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .onboardingStepPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(OnboardingStringIds.onboardingNextRes),
                style = AppTheme.typography.displayLargeEmphasized.merge(AppTheme.typography.baseStyle),
            )

            Text(
                text = stringResource(OnboardingStringIds.onboardingTitleRes),
                style = AppTheme.typography.bodySmall,
            )
        }

        Spacer(
            modifier = Modifier.height(16.dp),
        )

        // The two rows are spaced 16dp apart and have no horizontal padding here, because each
        // Dropdown pads itself by 24dp.
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The country value is a resource ID, which labelResource() maps and stringResource
            // resolves. The language row below shows its label string directly.
            Dropdown(
                stringResource(OnboardingStringIds.onboardingSubtitleRes),
                stringResource(state.selectedCountry.labelResource()),
            ) {
                // This trailing lambda is the onClick of the country Dropdown.
                onClick(BasicFilter.ConsentEvent.CountrySelection)
            }

            Dropdown(
                stringResource(OnboardingStringIds.onboardingSkipRes),
                state.selectedLanguage.label,
            ) {
                // This trailing lambda is the onClick of the language Dropdown.
                onClick(BasicFilter.ConsentEvent.LanguageSelection)
            }
        }

        // The buttons always sit at least 24dp below the rows, whatever the weighted spacer after
        // this one gets.
        Spacer(modifier = Modifier.height(24.dp))

        Spacer(modifier = Modifier.weight(1f))

        // This only reports ConsentEvent.LanguageContinue. Moving to the next step is left to the
        // onClick handler.
        AppTextButton(
            text = stringResource(OnboardingStringIds.onboardingButtonRes),
            onClick = {
                onClick(BasicFilter.ConsentEvent.LanguageContinue)
            },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
        )
    }
}
