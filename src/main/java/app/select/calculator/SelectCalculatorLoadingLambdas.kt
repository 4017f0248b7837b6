/*
 * Holds one composable lambda that draws the calculator's loading state: a title, a small spinner
 * and a description stacked in a full-width column.
 */
package app.select.calculator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.ColumnScope
import resources.StringRes
import app.theme.AppTheme

object SelectCalculatorLoadingLambdas {

    /**
     * The body does not read the ColumnScope argument.
     */
    val loadingLambda1: @Composable (ColumnScope) -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // copy keeps titleSmall's other settings and replaces only the color and line height;
            // headerTextColor is not defined in this object.
            Text(
                text = stringResource(StringRes.selectCalculatorLoadingTitle),
                modifier = Modifier.padding(bottom = 4.dp),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.titleSmall.copy(color = headerTextColor, lineHeight = 22.sp)
            )

            // The 24 dp padding above and below, plus the 24 dp size, gives the spinner a 72 dp
            // tall slot; because the padding comes before size, it sits outside the indicator.
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(vertical = 24.dp)
                    .size(24.dp),
                strokeWidth = 3.dp
            )

            // The 12 dp bottom padding closes the column; the description uses the larger
            // titleMedium style, while the title above uses titleSmall with a 22 sp line height.
            Text(
                text = stringResource(StringRes.selectCalculatorLoadingDescription),
                modifier = Modifier.padding(bottom = 12.dp),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.titleMedium
            )
        }
    }
}
