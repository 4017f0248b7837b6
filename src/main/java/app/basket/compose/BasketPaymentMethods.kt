/*
 * Renders the payment-method logos for the shopper's country in a centered row, with a centered
 * caption below. The composable reads a private list of icon and label resource id pairs for the
 * country. Each pair becomes a 24 dp image whose accessibility text is the label.
 */
package app.basket.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.evsazo.shop.user.country.Country
import resources.IconResources as IcoBasket
import resources.StringRes as BasketTxt

@Composable
fun BasketPaymentMethods(
    country: Country,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each pair is split into a drawable id and a string id. The string becomes the
            // content description, so screen readers name each logo. List order is the
            // left-to-right order on screen.
            country.paymentMethods.forEach { (icon, contentDescription) ->
                Image(
                    painter = painterResource(icon),
                    contentDescription = stringResource(contentDescription),
                    modifier = Modifier.size(24.dp)
                )
            }
        }

        // An 8 dp gap separates the icon row from the caption.
        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(BasketTxt.basket_bankpass),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.caption
        )
    }
}

/**
 * Pairs are (drawable id, string id). The getter is composable, so it can only be read during
 * composition. NL and BE share Klarna, Visa and iDEAL and differ only in the first entry.
 */
private val Country.paymentMethods: List<Pair<Int, Int>>
    @Composable
    get() = when (this) {
        Country.NL -> listOf(
            IcoBasket.psp_apple_pay to BasketTxt.basket_paymethod_applepay,
            IcoBasket.psp_klarna to BasketTxt.basket_paymethod_klarna,
            IcoBasket.psp_visa to BasketTxt.basket_paymethod_visa,
            IcoBasket.psp_ideal to BasketTxt.basket_paymethod_ideal,
        )

        Country.BE -> listOf(
            IcoBasket.psp_bank_contact to BasketTxt.basket_paymethod_bancontact,
            IcoBasket.psp_klarna to BasketTxt.basket_paymethod_klarna,
            IcoBasket.psp_visa to BasketTxt.basket_paymethod_visa,
            IcoBasket.psp_ideal to BasketTxt.basket_paymethod_ideal,
        )
    }
