package app.select.calculator

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evsazo.shop.user.country.Country

/** The calculator's benefits card: the title of [SelectBenefitsLambdas] in the calculator's container. */
@Composable
fun SelectBenefits(userCountry: Country, modifier: Modifier = Modifier) {
    SelectCalculatorContainer(imageRes = null, modifier = modifier, content = SelectBenefitsLambdas.benefitsLambda1)
}

/** The card shown while the calculation loads: the loading texts and spinner of [SelectCalculatorLoadingLambdas]. */
@Composable
fun SelectCalculatorLoading(modifier: Modifier = Modifier) {
    SelectCalculatorContainer(imageRes = null, modifier = modifier, content = SelectCalculatorLoadingLambdas.loadingLambda1)
}
