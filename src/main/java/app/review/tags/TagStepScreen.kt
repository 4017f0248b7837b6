/*
 * Renders one pros or cons tag step from a TagsState inside ContentStepScreen, with next and skip
 * menu entries. The content is a wrapping row of selectable chips, one per tag, followed by an add
 * chip. The screen keeps no tag data of its own: every click is forwarded with state.stepType so
 * the caller can update the matching state. The only local state is whether the add-tag bottom
 * sheet is shown.
 */
package app.review.tags

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import shop.compose.material.SelectableChip
import addtag.AddTagBottomSheet
import reviews.write.steps.ContentStepScreen
import review.steps.TagStep
import app.reviews.ui.MenuItem2
import kotlin.collections.listOf
import app.ui.components.PainterIcon2
import app.analytics.adobe.AdobeAnalyticsState
import resources.IconResources

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TagStepScreen(
    step: TagStep,
    state: TagsState,
    onNextClicked: (TagStep.TagType) -> Unit,
    onSkipClicked: (TagStep.TagType) -> Unit,
    onTagToggled: (TagUiModel, TagStep.TagType) -> Unit,
    onOpenAddDialogClicked: (TagStep.TagType) -> Unit,
    onInView: (AdobeAnalyticsState) -> Unit
) {

    // remember keeps the flag across recompositions, but not across configuration changes or
    // leaving composition, after which the sheet is closed.
    var showDialog: Boolean by remember { mutableStateOf(value = false) }
    ContentStepScreen(
        step = step,
        onInView = onInView,
        menuItems = listOf(
            MenuItem2.Toggle(
                text = state.nextButtonLabel,
                enabled = state.nextButtonEnabled,
                onClick = { onNextClicked(state.stepType) }
            ),
            MenuItem2.Destructive(
                text = state.skipButtonLabel,
                onClick = { onSkipClicked(state.stepType) }
            )
        ),
        content = {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(space = 8.dp, alignment = Alignment.Start),
                verticalArrangement = Arrangement.spacedBy(space = 8.dp)
            ) {
                // Chips follow state.tags order, so tags added through onTagSelected appear before
                // the predefined ones.
                state.tags.forEach { tag ->
                    SelectableChip(
                        label = tag.name,
                        selected = tag.selected,
                        onClick = { onTagToggled(tag, state.stepType) },
                        enabled = tag.enabled,
                        trailingIcon = PainterIcon2(painter = painterResource(id = IconResources.tick))
                    )
                }
                SelectableChip(
                    modifier = Modifier.clearAndSetSemantics {
                        contentDescription = state.addButtonLabel
                        role = Role.Button
                        if (state.addButtonEnabled) {
                            onClick {
                                onOpenAddDialogClicked(state.stepType)
                                showDialog = true
                                // Returning true reports the accessibility action as handled.
                                true
                            }
                        } else {
                            // When adding is disabled, the node is marked disabled and exposes no
                            // click action.
                            disabled()
                        }
                    },
                    selected = false,
                    onClick = {
                        onOpenAddDialogClicked(state.stepType)
                        showDialog = true
                    },
                    enabled = state.addButtonEnabled,
                    label = state.addButtonLabel,
                    icon = PainterIcon2(painter = painterResource(id = IconResources.plus))
                )
            }
        }
    )
    if (showDialog) {
        // The sheet receives step rather than state and reports only its dismissal back here,
        // which resets showDialog.
        AddTagBottomSheet(
            onDismiss = { showDialog = false },
            step = step
        )
    }
}
