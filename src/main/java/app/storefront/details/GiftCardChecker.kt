/*
 * Renders the gift card balance check section in two layouts: a stacked phone version and a
 * side-by-side tablet version. Both wrap their content in LightTheme on a black background, show
 * the evbeDor header through EvbeDorColumn, and add a full text button only when the data carries
 * a link. Neither composable navigates by itself; a tap only hands the link's absoluteUrl to the
 * caller's onClick.
 */
package app.storefront.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.ButtonStyle2
import app.ui.components.AppTextButton
import talreria.EvbeDor as StackHeaderData
import app.storefront3.GiftCardCheckerData
import app.storefront3.Link
import app.theme.Palette as Colors
import cms.evbedor.ui.EvbeDorColumn
import app.tooling.LightTheme

private val defaultData: GiftCardCheckerData = GiftCardCheckerData(
    StackHeaderData("Check het saldo", "van je winkel.example cadeaukaart"),
    Link("Check het saldo in je account", "")
)

/**
 * Phone layout that stacks the header above the button.
 */
@Composable
fun GiftCardChecker(
    giftCardCheckerData: GiftCardCheckerData,
    onClick: (String) -> Unit,
) {
    LightTheme {
        // The background comes before the padding in the modifier chain, so the black fill also
        // covers the 16dp and 48dp padding around the content.
        Column(
            modifier = Modifier
                .background(color = Colors.black)
                .padding(
                    horizontal = 16.dp,
                    vertical = 48.dp
                )
        ) {
            EvbeDorColumn(evbeDor = giftCardCheckerData.evbeDor)

            // The 24dp gap appears only in this stacked layout; the tablet row places the two
            // parts next to each other without a spacer.
            Spacer(
                modifier = Modifier.height(
                    24.dp
                )
            )

            // With a null link nothing is drawn below the spacer. A tap passes link.absoluteUrl to
            // onClick and leaves the handling to the caller.
            giftCardCheckerData.link?.let { link ->
                link
                    .let { link ->
                        AppTextButton(
                            text = link.title,
                            style = ButtonStyle2.textButtonStyle(),
                            modifier = Modifier.fillMaxWidth(),
                            onClick = { onClick(link.absoluteUrl) }
                        )
                    }
            }
        }
    }
}

/**
 * Tablet layout that places the header and button in one row, with the same background, padding
 * and click contract as GiftCardChecker.
 */
@Composable
fun GiftCardCheckerTablet(
    giftCardCheckerData: GiftCardCheckerData,
    onClick: (String) -> Unit,
) {
    LightTheme {
        Row(
            modifier = Modifier
                .background(color = Colors.black)
                .padding(
                    horizontal = 16.dp,
                    vertical = 48.dp
                ),
        ) {
            // Both children take weight 1f, so they split the padded row width in half. With a
            // null link the header is the only weighted child and fills the whole width.
            EvbeDorColumn(
                evbeDor = giftCardCheckerData.evbeDor,
                modifier = Modifier.weight(1f)
            )

            giftCardCheckerData.link?.let { link ->
                link
                    .let { link ->
                        AppTextButton(
                            text = link.title,
                            style = ButtonStyle2.textButtonStyle(),
                            modifier = Modifier.weight(1f),
                            onClick = { onClick(link.absoluteUrl) }
                        )
                    }
            }
        }
    }
}
