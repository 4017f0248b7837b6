/*
 * Draws a filter button whose text label appears only while selected, plus a badge with the number
 * of active filters taken from the product list state. The button itself carries the label as its
 * content description, so the icon and the visible label add no accessibility text of their own.
 * The badge caps the digits it shows but reads the full count aloud through a plural string.
 */
package app.basket.summary

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Badge
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evsazo.shop.productlist.ui.ProductListState
import icons.R as IconsR
import resources.R
import app.theme.AppTheme

/**
 * Filter button showing an icon, an optional label and a badge with the number of active filters.
 */
@Composable
fun FilterButton(
	filterRibbonState: ProductListState,
	selected: Boolean,
	onFilterClick: () -> Unit,
	modifier: Modifier = Modifier,
) {
	// Read once and used for both the visible label and the button's content description.
	val label = stringResource(R.string.filter)
	Button(
		onClick = onFilterClick,
		modifier = modifier
			.sizeIn(minWidth = 48.dp, minHeight = 48.dp)
			.semantics { contentDescription = label },
	) {
		// The icon is decorative, so its contentDescription is null; the button already announces
		// the label.
		Icon(
			painter = painterResource(R.drawable.filter_icon),
			contentDescription = null,
			modifier = Modifier.size(22.dp),
		)
		AnimatedVisibility(visible = selected) {
			Text(
				text = label,
				// The button itself already carries the label as content description
				modifier = Modifier
					.padding(start = 4.dp)
					.clearAndSetSemantics {},
				textAlign = TextAlign.Center,
				style = AppTheme.typography.labelStyle.copy(fontSize = 14.sp),
			)
		}
		// Only the Content state carries a count; any other state gives null, and then no badge is
		// composed at all.
		val activeFilterCount = (filterRibbonState as? ProductListState.Content)?.filtersSelectedCount
		if (activeFilterCount != null) {
			// A count of zero keeps the badge composed but hidden, so it animates in when the
			// first filter is chosen.
			AnimatedVisibility(visible = activeFilterCount > 0) {
				FilterBadge(
					count = activeFilterCount,
					modifier = Modifier.padding(start = 4.dp),
				)
			}
		}
	}
}

/**
 * The default colors come from the theme, and the default maxCount of 99 limits how many digits
 * are shown.
 */
@Composable
private fun FilterBadge(
	count: Int,
	modifier: Modifier = Modifier,
	containerColor: Color = AppTheme.colors.badgeBackground,
	contentColor: Color = AppTheme.colors.badgeContent,
	maxCount: Int = 99,
) {
	// Built from the full count, not the capped text, so 150 filters show as "99+" but are
	// described with 150.
	val description = pluralStringResource(R.plurals.active_filter_count, count, count)
	Badge(
		modifier = modifier,
		backgroundColor = containerColor,
		contentColor = contentColor,
	) {
		// Counts above the maximum are shown as "<maxCount>+"
		val displayText = if (count > maxCount) "$maxCount+" else count.toString()
		Text(
			text = displayText,
			modifier = Modifier.semantics { text = AnnotatedString(description) },
			textAlign = TextAlign.Center,
			style = AppTheme.typography.labelStyle.copy(fontSize = 10.sp),
		)
	}
}
