/*
 * Renders a ShippingOverview inside a SelectCalculatorContainer, with no image, as a centred
 * column. The title is always shown at once, while the cost rows, a divider and the total row sit
 * in one AnimatedVisibility block that animates in. That block is driven by a remembered
 * MutableTransitionState created hidden and set to visible during composition, so the reveal plays
 * once when the overview first appears. Each CalculatedCost supplies only its description and
 * totalPrice, both drawn as text.
 */
package app.select.calculator

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.Palette as Colors

/**
 * The caller's modifier goes to the container, not to the inner column, so sizing set by the
 * caller wraps the whole card.
 */
@Composable
fun SelectShippingOverview(
    shippingOverview: ShippingOverview,
    modifier: Modifier = Modifier
) {

    // Starts hidden so the cost details animate in on first composition
    val openState = remember { MutableTransitionState(false) }
    // This assignment repeats on every recomposition, but the state is remembered, so only the
    // first false-to-true change starts the transition and later passes set the same value.
    openState.targetState = true
    SelectCalculatorContainer(
        content = {
            Column(
                modifier = Modifier
                    .background(AppTheme.colors.background),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The title stays outside the animated block, so it is visible before the costs
                // finish animating.
                Text(
                    text = shippingOverview.title,
                    style = AppTheme.typography.heading.copy(
                        color = headerTextColor,
                        lineHeight = 22.sp
                    ),
                    modifier = Modifier.padding(bottom = 16.dp),
                    textAlign = TextAlign.Center
                )
                // Everything in this block appears together through one transition, so rows,
                // divider and total never show apart.
                AnimatedVisibility(
                    visibleState = openState,
                    modifier = Modifier
                ) {
                    Column {
                        // An empty costSummary draws no rows, yet the divider and the total row
                        // still appear.
                        shippingOverview.costSummary.forEach {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 8.dp),
                            ) {
                                // Weights 3 to 1 split each row's width, so on a 400dp row the
                                // description gets 300dp and the price 100dp, and a long
                                // description wraps.
                                Text(
                                    text = it.description,
                                    style = AppTheme.typography.body,
                                    modifier = Modifier.weight(3f),
                                    textAlign = TextAlign.Start
                                )
                                // Right-aligned in its quarter-width slot so the prices line up in
                                // one column down the rows.
                                Text(
                                    text = it.totalPrice,
                                    style = AppTheme.typography.body.copy(
                                        textDecoration = TextDecoration.None
                                    ),
                                    modifier = Modifier.weight(1f),
                                    textAlign = TextAlign.End
                                )
                            }
                        }
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 8.dp),
                            color = Colors.backgroundListItem
                        )
                        // This row has no weights; SpaceBetween pushes the total label to the
                        // start edge and the total price to the end edge.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text(
                                text = shippingOverview.costTotal.description,
                                style = AppTheme.typography.body.copy(
                                    color = footerTextColor
                                ),
                                textAlign = TextAlign.Center
                            )
                            // Larger, bold and in the primary colour to set the total apart from
                            // the row prices above it.
                            Text(
                                text = shippingOverview.costTotal.totalPrice,
                                style = AppTheme.typography.bodyBold.copy(
                                    color = AppTheme.colors.componentPrimary,
                                    fontSize = 16.sp
                                ),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        },
        modifier = modifier,
        imageRes = null
    )
}
