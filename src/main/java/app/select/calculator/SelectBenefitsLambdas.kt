/*
 * Holds two composable lambdas for the select calculator's benefits area. The first draws the
 * benefits title text, and the second renders SelectBenefits for a fixed country.
 */
package app.select.calculator

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope
import com.evsazo.shop.user.country.Country
import resources.StringRes
import app.theme.AppTheme

object SelectBenefitsLambdas {

    /**
     * The body does not use the ColumnScope receiver. It shows the benefits title with 8 dp below it.
     */
    val benefitsLambda1: @Composable (ColumnScope.() -> Unit) = {
        Text(
            text = stringResource(StringRes.selectBenefitsTitle),
            modifier = Modifier.padding(bottom = 8.dp),
            style = AppTheme.typography.titleMedium
        )
    }

    /**
     * The country is fixed here, so every caller passes Country.NL whatever the user's own country
     * is.
     */
    val benefitsLambda2: @Composable () -> Unit = {
        SelectBenefits(Country.NL)
    }
}
