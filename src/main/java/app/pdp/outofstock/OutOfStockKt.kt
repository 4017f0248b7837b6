/*
 * Renders an out-of-stock product panel from an OutOfStockState, stacking a black title, a
 * description paragraph, an optional full-width alert button and an optional disclaimer, in that
 * order. outOfStockScreen is the entry point: it collects a StockAlertSource's stockAlert with
 * lifecycle awareness and passes each non-null value to outOfStock. The private title and
 * paragraph helpers fix the typography for each text.
 */
package app.pdp.outofstock

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.icons2.CheckIcon
import app.icons2.LoaderIcon
import app.icons2.MailIcon
import app.theme.AppTheme
import app.theme.Palette as Colors
import app.ui.animation.fadeIfTracked
import app.ui.components.IconData
import app.ui.components.VectorIcon
import app.ui.components.AppTextButton as IconTextButton
import app.pdp.outofstock.ImageButtonState.Icon.ALERT_DISABLED
import app.pdp.outofstock.ImageButtonState.Icon.ALERT_ENABLED
import app.pdp.outofstock.ImageButtonState.Icon.LOADING

// region: Compose

@Composable
fun outOfStock(state: OutOfStockState) {

    // The fade is placed before the padding in the chain, so it wraps the padded area as well.
    Column(
        modifier = Modifier.fadeIfTracked(state.m2Id).padding(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        title(text = state.title)

        paragraph(text = state.description)

        // The button exists only when the mapper built a buttonState, which happens only for a
        // product with an alert.
        state.buttonState?.let { btn ->
            val icon: IconData = when (btn.icon) {
                ALERT_DISABLED -> VectorIcon(MailIcon.getMailIcon())
                ALERT_ENABLED -> VectorIcon(CheckIcon.getIcon())
                LOADING -> VectorIcon(LoaderIcon.getLoaderIcon())
            }

            IconTextButton(
                text = btn.text,
                onClick = btn.onClick,
                modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                startIcon = icon,
            )
        }

        state.disclaimer?.let { disclaimer ->
            paragraph(text = disclaimer)
        }
    }
}

@Composable
fun outOfStockScreen(stockAlertSource: StockAlertSource = if (LocalInspectionMode.current) {
    OutOfStockAlert()
} else {
    viewModel<ProductAlertViewModel>()
}) {
    val state = stockAlertSource.stockAlert.collectAsStateWithLifecycle()
    // Nothing is drawn while stockAlert holds null.
    state.value?.let { outOfStock(it) }
}

@Composable
private fun paragraph(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier.padding(top = 8.dp),
        style = AppTheme.typography.paragraph,
    )
}

@Composable
private fun title(text: String) {
    Text(
        text = text,
        style = AppTheme.typography.title.copy(color = Colors.black),
    )
}

// endregion
