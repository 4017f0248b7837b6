/*
 * Renders one specification as a colored row with its name, an optional info icon and a markdown
 * value, with an expandable tooltip below it. The public composable picks a state holder, collects
 * its state flow and passes each snapshot to a stateless content composable. Clicking the icon
 * calls back into the holder, which emits new state with the tooltip visibility toggled, and that
 * triggers recomposition. When the specification has no tooltip, the icon and the tooltip area are
 * both left out.
 */
package app.spec

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.markdown.Markdown
import app.theme.AppTheme
import product.specification.Specification
import resources.R
import tooltip2.Tooltip

/**
 * Icon edge length in dp. The placeholder spacer uses the same 16 dp, so the name column keeps one
 * width with or without an icon.
 */
private const val ICON_SIZE = 16

@Composable
fun Specification(
    specification: Specification,
    color: Color,
) {
    // In inspection mode a static holder replaces the view-model-backed controller.
    val stateHolder =
        if (LocalInspectionMode.current) {
            PreviewSpecificationController(specification)
        } else {
            rememberSpecificationController(specification)
        }
    // Each new state the holder emits recomposes the content below.
    val state by stateHolder.state.collectAsState()

    SpecificationContent(state, color)
}

@Composable
private fun SpecificationContent(
    specificationState: SpecificationState,
    color: Color,
) {
    // Read once so that the icon branch and the tooltip branch agree on the same value.
    val tooltip = specificationState.tooltip
    Column {
        Row(
            modifier =
                Modifier
                    .background(color)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The left half holds the name and the icon. Weight 1 on both halves splits the row
            // evenly after the 24 dp gap.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = specificationState.name,
                    style = AppTheme.typography.bodyLarge,
                )

                if (tooltip == null) {
                    Spacer(Modifier.width(16.dp))
                } else {
                    val contentDescription = stringResource(R.string.info_content_description)
                    InfoIcon(
                        onClick = specificationState.onInfoClick,
                        modifier =
                            Modifier.size(ICON_SIZE.dp).semantics(mergeDescendants = true) {
                                // Merging descendants makes the icon announce this single
                                // description.
                                this.contentDescription = contentDescription
                            },
                    )
                }
            }
            Markdown(
                modifier = Modifier.weight(1f),
                text = specificationState.value,
                textStyle = AppTheme.typography.bodyMedium,
            )
        }

        if (tooltip != null) {
            // Animates the tooltip in and out as the holder flips isVisible, instead of adding or
            // removing it at once.
            AnimatedVisibility(tooltip.isVisible) {
                Tooltip(
                    state = tooltip,
                    modifier =
                        Modifier
                            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(AppTheme.colors.surface)
                            .padding(16.dp),
                )
            }
        }
    }
}

/**
 * Keyed on both arguments, so a new specification gets a fresh controller. The view model is
 * obtained without a key, so every specification under the same owner shares it. The controller
 * therefore keeps them apart by key.
 */
@Composable
private fun rememberSpecificationController(
    specification: Specification,
    viewModel: SpecificationViewModel = hiltViewModel(),
): StateHolder = remember(specification, viewModel) { SpecificationController(specification, viewModel) }
