/*
 * Renders a basket price summary as a column of padded sections separated by dividers. The
 * sections are, in order: the article count and service costs; the subtotal, subscription,
 * shipping and adjustment rows; the total; then optional select-discount and select-points
 * sections. Each row is laid out by SummaryItem as a label and a value. A row whose item has
 * extraInfo shows an info icon, and tapping it stores a SnackbarMessages in local state. That
 * state opens BasketSubscriptionInfoSheet until it is dismissed.
 */
package app.basket.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import resources.IconResources
import app.theme.AppTheme
import app.ui.extensions.withDelayedClick
import basket.BasketSummaryData
import shop.compose.material.Divider

@Composable
fun BasketSummary(
    data: BasketSummaryData,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // Holds the label and text for the open info sheet, where null means no sheet. It is
    // remembered across recompositions, so the sheet stays open until onDismissRequest clears it.
    var summary by remember { mutableStateOf<SnackbarMessages?>(null) }
    // The theme background is applied before the caller's modifier, so any padding the caller adds
    // falls inside the coloured area.
    Column(
        modifier =
            Modifier
                .background(AppTheme.colors.background)
                .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SummarySection {
            SummaryItem(
                item = data.totalArticles,
                valueStyle = BasketSummaryDefaults.INSTANCE.getSemiBoldTextStyle(currentComposer, 0),
            )
            data.serviceCosts?.let { item ->
                SummaryItem(item = item)
            }
        }
        SummaryDivider()
        SummarySection {
            data.subtotal?.let { item ->
                SummaryItem(
                    item = item,
                    valueStyle = BasketSummaryDefaults.INSTANCE.getSemiBoldTextStyle(currentComposer, 0),
                )
            }
            // A subscription row gets the info icon only when its extraInfo is non-null. Tapping
            // the icon copies the row's label and extraInfo into summary, which shows the sheet
            // composed below the column.
            data.subscriptionCosts.forEach { item ->
                SummaryItem(
                    item = item,
                    valueStyle = BasketSummaryDefaults.INSTANCE.getSemiBoldTextStyle(currentComposer, 0),
                    onClick = {
                        item.extraInfo?.let {
                            summary = SnackbarMessages(item.label, it)
                        }
                    },
                    isSelected = item.extraInfo != null,
                )
            }
            data.shippingCosts?.let { item ->
                SummaryItem(
                    item = item,
                )
            }
            data.adjustments.forEach { item ->
                SummaryItem(
                    item = item,
                )
            }
        }
        // The divider under the middle section is drawn only when at least one of its rows exists,
        // so an empty middle section is not followed by a second divider.
        if (data.hasContent()) {
            SummaryDivider()
        }
        SummarySection {
            SummaryItem(
                item = data.total,
                valueStyle = BasketSummaryDefaults.INSTANCE.getSemiBoldTextStyle(currentComposer, 0),
            )
        }
        data.selectDiscount?.let { item ->
            SummaryDivider()
            SummarySection {
                SummaryItem(
                    item = item,
                    valueStyle = BasketSummaryDefaults.INSTANCE.getSelectTextStyle(currentComposer, 0),
                )
            }
        }
        // This row has two click targets. The whole row, through withDelayedClick, forwards to the
        // caller's onClick, which may be null and then does nothing. The info icon, shown only
        // when extraInfo is set, opens the sheet instead.
        data.selectPoints?.let { item ->
            SummaryDivider()
            SummarySection {
                SummaryItem(
                    item = item,
                    modifier =
                        Modifier.withDelayedClick(0.5f) {
                            onClick?.invoke()
                        },
                    valueStyle = BasketSummaryDefaults.INSTANCE.getSelectTextStyle(currentComposer, 0),
                    onClick = {
                        item.extraInfo?.let {
                            summary = SnackbarMessages(item.label, it)
                        }
                    },
                    isSelected = item.extraInfo != null,
                )
            }
        }
    }
    // The sheet is composed outside the Column and depends only on summary, so any row that sets
    // summary opens the same sheet.
    summary?.let {
        BasketSubscriptionInfoSheet(
            it.label,
            it.extraInfo,
            onDismissRequest = {
                summary = null
            },
        )
    }
}

@Composable
private fun SummaryDivider() = Divider(color = AppTheme.colors.divider)

/**
 * Lays out one row. The label sits in an inner row weighted to take all width left over after the
 * value, and the value is end-aligned at its natural width. Both text styles default to the
 * regular summary style. The info icon appears only when isSelected is true, takes its tint from
 * the label style's colour, and calls onClick when tapped.
 */
@Composable
private fun SummaryItem(
    item: BasketSummaryData.Item,
    modifier: Modifier = Modifier,
    labelStyle: TextStyle = BasketSummaryDefaults.INSTANCE.getTextStyle(currentComposer, 0),
    valueStyle: TextStyle = BasketSummaryDefaults.INSTANCE.getTextStyle(currentComposer, 0),
    onClick: () -> Unit = {},
    isSelected: Boolean = false,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = item.label,
                modifier = Modifier.padding(bottom = (if (isSelected) 2 else 0).dp),
                style = labelStyle,
            )
            if (isSelected) {
                IconButton(
                    onClick = onClick,
                    modifier =
                        Modifier
                            .size(24.dp),
                ) {
                    Icon(
                        painter = painterResource(IconResources.info),
                        contentDescription = null,
                        tint = labelStyle.color,
                    )
                }
            }
        }

        Text(
            text = item.value,
            textAlign = TextAlign.End,
            style = valueStyle,
        )
    }
}

/**
 * Wraps a group of rows with 16dp padding on every side and 8dp between rows. Every section call
 * in BasketSummary goes through it, so all sections share the same spacing.
 */
@Composable
private fun SummarySection(content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
        content = content,
    )
}

/**
 * True when the middle section would draw at least one row. For example, with subtotal and
 * shipping null, no subscriptions and one adjustment, the result is true.
 */
private fun BasketSummaryData.hasContent() =
    listOf(
        subtotal,
        shippingCosts,
    ).any { it != null } || subscriptionCosts.isNotEmpty() || adjustments.isNotEmpty()
