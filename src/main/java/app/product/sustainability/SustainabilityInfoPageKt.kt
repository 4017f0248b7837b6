/*
 * Builds a sustainability information page with Compose. showSustainabilityInfoPage puts
 * drawContent inside a scaffold whose top bar shows the page title and a close button. drawContent
 * lists, in a lazy column, the title, the description, one drawEvidence row per evidence entry and
 * a clickable assortment link. Each evidence row keeps its own saveable expanded flag, which its
 * info button toggles to animate a tooltip in and out. The only local state is this per-row flag;
 * the close and link actions come from the page state passed in.
 */
package app.product.sustainability

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.product.sustainability2.SustainabilityInfo
import app.product.sustainability2.SustainabilityInfoPageState
import app.icons2.chevronRightIcon as ChevronRightIcon
import app.icons2.infoCircleIcon as InfoIcon
import app.theme.AppTheme
import topbar.TopBar
import shop.compose.material.ShopScaffold as AppScaffold
import app.tooling.clickable
import tooltip2.TooltipState
import tooltip2.Tooltip
import buttons.CloseButton

/**
 * Lazy list order is fixed: title, description, the evidence rows, then the link row; an empty
 * evidence list simply leaves the link right after the description.
 */
@Composable
private fun drawContent(info: SustainabilityInfo, onAssortmentUrlClick: () -> Unit) {
    LazyColumn(modifier = Modifier.padding(horizontal = 16.dp)) {
        item {
            Text(text = info.title, style = AppTheme.typography.title)
        }
        item {
            Text(
                text = info.description,
                modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
                style = AppTheme.typography.body
            )
        }
        
        // The index goes along with each evidence so drawEvidence can alternate the stripe color
        // and key its remembered expanded state by position.
        itemsIndexed(info.evidence) { index, evidence ->
            drawEvidence(evidence, index)
        }

        item {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onAssortmentUrlClick)
                    .padding(vertical = 16.dp)
                    // Icon and link text are read as a single element.
                    .semantics(mergeDescendants = true) {}
            ) {
                // The chevron is decorative, so its semantics are cleared and the merged row
                // announces only the link text.
                Icon(
                    imageVector = ChevronRightIcon,
                    contentDescription = null,
                    modifier = Modifier.clearAndSetSemantics {},
                    tint = AppTheme.typography.link.color,
                )

                Text(
                    text = info.assortmentUrl.title,
                    style = AppTheme.typography.link.copy(fontWeight = FontWeight.Bold),
                )
            }
        }
    }
}

/**
 * Renders a single evidence item with an expandable tooltip.
 * The expanded state is kept per evidence and index and survives configuration changes.
 */
@Composable
private fun drawEvidence(evidence: SustainabilityInfo.Evidence, index: Int) {
    var isExpanded by rememberSaveable(evidence, index) { mutableStateOf(false) }
    Column {
        // The row background comes from getZebraStripeColor, given isEvenIndex(index) and the
        // current composer, and its result is turned into a Color through toULong.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(SustainabilityInfoDefaults.INSTANCE.getZebraStripeColor(SustainabilityInfoDefaults.INSTANCE.isEvenIndex(index), currentComposer, 0).toULong()))
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = evidence.label,
                style = AppTheme.typography.title,
            )
            
            // Each tap flips the flag, so a second tap collapses the tooltip that the first tap
            // opened.
            IconButton(
                onClick = { isExpanded = !isExpanded },
            ) {
                Icon(imageVector = InfoIcon, contentDescription = null)
            }
        }

        // AnimatedVisibility animates the tooltip in and out. The tooltip's own onClose also
        // writes false to the same flag, so closing it there collapses the row just as the info
        // button does.
        AnimatedVisibility(visible = isExpanded) {
            Tooltip(
                state = TooltipState(
                    description = evidence.description,
                    isVisible = isExpanded,
                    onClose = { isExpanded = false },
                    title = evidence.label,
                ),
                modifier = Modifier
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(Color(SustainabilityInfoDefaults.INSTANCE.getBackgroundColorVariant(currentComposer, 0).toULong()))
                    .padding(16.dp)
            )
        }
    }
}

/**
 * The top bar has no navigation icon, so the close button in the actions slot is the only exit
 * shown. The body gets only sustainabilityInfoState and the link callback.
 */
@Composable
fun showSustainabilityInfoPage(state: SustainabilityInfoPageState) {
    AppScaffold(
        topBar = {
            TopBar(
                title = state.sustainabilityInfoState.title,
                showNavigationIcon = false,
                actions = { CloseButton(onClick = state.onClose) },
                backgroundColor = AppTheme.colors.background,
            )
        },
        content = {
            drawContent(
                state.sustainabilityInfoState,
                state.onAssortmentUrlClick,
            )
        },
    )
}
