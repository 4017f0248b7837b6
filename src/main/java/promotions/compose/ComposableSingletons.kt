/*
 * Holds two composable lambdas as fields of one object, so each is created once and reused. The
 * first builds a fixed category of ten products and renders it through PromotionsCard. It uses the
 * first default background colour, a handler that ignores every event, and 16 dp padding. The
 * second renders a centred label in the card's label style inside a column.
 */
package promotions.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.product.pricing.ProductPricing
import app.product.pricing.PromoPlacement
import com.evsazo.shop.promotions.ui.PromotionEvent
import promotions.data.PromotionsCategoryData
import promotions.data.PromotionsProductData
import tm.R

internal object ComposableSingletons {
    /**
     * All ten products share one title, image and pricing; only productId (the index as a string,
     * "0" to "9") and the discount label differ. The three unnamed nulls are passed by position
     * before isExplicitContent.
     */
    val carouselComposable: @Composable () -> Unit = {
        val promotionId = "id"
        val promotionName = "Gezondheid"
        val category = PromotionsCategoryData(
            id = promotionId,
            name = promotionName,
            m2Id = "m2Id",
            products = List(10) { i ->
                PromotionsProductData(
                    productId = i.toString(),
                    title = "Google Chromecast 3 Smart - TV-dongle - Full HD / Zwart",
                    imageUrl = "https://shop.example/",
                    discountLabel = if (i % 2 == 0) {
                        "Hoge korting"
                    } else {
                        // Odd indices get no label, so products 0, 2, 4, 6 and 8 carry the
                        // discount label and the other five carry none.
                        null
                    },
                    pricing = ProductPricing(
                        price = ProductPricing.Price(
                            value = "15,99",
                            type = PromoPlacement.PROMO
                        ),
                        listPrice = ProductPricing.ListPrice(
                            value = "21,00",
                            label = "Was"
                        )
                    ),
                    null,
                    null,
                    null,
                    isExplicitContent = true
                )
            }
        )
        val bgColor = PromotionsCardDefaults.backgroundColors[0]
        val onEvent: (PromotionEvent) -> Unit = {}
        val modifier = Modifier.padding(16.dp)
        PromotionsCard(
            category,
            bgColor,
            onEvent,
            modifier
        )
    }
    /**
     * Prefixes the resolved string resource with a plus sign. As a ColumnScope extension, it can
     * only be invoked inside a column's content.
     */
    val promoTextComposable: @Composable ColumnScope.() -> Unit = {
        Text(
            text = "+${stringResource(R.string.promotions_card_more)}",
            textAlign = TextAlign.Center,
            style = PromotionsCardDefaults.labelTextStyle
        )
    }
}
