/*
 * Renders a cost breakdown from a CostOverview inside SelectCalculatorContainer, which is given a
 * back-arrow icon. A centred title and subtitle come first, then an animated block of line items,
 * a divider and a total row. The header and footer text colours come from the two composable
 * properties at the end of the file, which pass palette colours to themedColor.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.Palette as Colors
import app.tooling.themedColor
import resources.IconResources

@Composable
fun SelectCalculatorView(
    costOverview: CostOverview,
    modifier: Modifier = Modifier,
) {
    // Starts hidden and targets visible, so the cost details animate in on first composition
    val show = remember { MutableTransitionState(false) }
    // This assignment runs on every recomposition, but the transition state is remembered, so it
    // only animates from false to true once.
    show.targetState = true

    // The caller's modifier goes to the container, while the inner column starts from a fresh
    // Modifier.
    SelectCalculatorContainer(IconResources.IconResourceBackArrow, modifier) {
        Column(
            modifier = Modifier.background(AppTheme.colors.background),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = costOverview.title,
                style = AppTheme.typography.headline.copy(color = headerTextColor, lineHeight = 22.sp),
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(bottom = 4.dp),
            )
            Text(
                text = costOverview.subtitle,
                style = AppTheme.typography.body,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(bottom = 16.dp),
            )

            // The title and subtitle sit outside this block, so they appear at once and only the
            // line items and total animate in.
            AnimatedVisibility(visibleState = show, modifier = Modifier) {
                Column {
                    // Each line item becomes one row, in list order; an empty list leaves only the
                    // divider and total.
                    costOverview.costSummary.forEach { lineItem ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 8.dp),
                        ) {
                            // A null quantity still renders an empty cell, so the 1:3:1 weights
                            // keep descriptions aligned across rows; a quantity of 3 shows as
                            // "3x".
                            Text(
                                text = lineItem.quantity?.let { "${it}x" } ?: "",
                                style = AppTheme.typography.body,
                                textAlign = TextAlign.Start,
                                modifier = Modifier.weight(1f),
                            )
                            // With weights 1, 3 and 1, the description takes three fifths of the
                            // row width and the other two cells one fifth each.
                            Text(
                                text = lineItem.description,
                                style = AppTheme.typography.body,
                                textAlign = TextAlign.Start,
                                modifier = Modifier.weight(3f)
                            )
                            // The price string is shown as given, aligned to the row's end edge.
                            Text(
                                lineItem.totalPrice,
                                style = AppTheme.typography.body,
                                textAlign = TextAlign.End,
                                modifier = Modifier.weight(1f)
                            )
                        }
                    }

                    Divider(
                        color = Colors.divider,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp)
                    )
                    // SpaceBetween pushes the total label to the start edge and the amount to the
                    // end edge.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Text(
                            text = costOverview.costTotal.description,
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.body.copy(color = footerTextColor),
                        )
                        Text(
                            text = costOverview.costTotal.totalPrice,
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.bodyEmphasis.copy(color = footerTextColor, fontSize = 16.sp),
                        )
                    }
                }
            }
        }
    }
}

/**
 * The custom getter has no backing field, so themedColor is called again on every read during
 * composition.
 */
val footerTextColor: Color
    @Composable
    get() = themedColor(Colors.text, Colors.textLight)

/**
 * This colour is read each time the title is composed, choosing between Colors.text and
 * Colors.headerText via themedColor.
 */
val headerTextColor: Color
    @Composable
    get() = themedColor(Colors.text, Colors.headerText)
