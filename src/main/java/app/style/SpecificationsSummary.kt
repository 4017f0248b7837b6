/*
 * Renders the specifications summary as a column holding a section with a divider below it.
 * fadeIfTracked is applied with state.m2Id. The section title and paragraph text are exposed
 * through custom semantics keys next to a test tag.
 */
package app.style

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import app.ui.animation.fadeIfTracked
import pdp.compose.PaddingDefaults
import section.Section
import shop.compose.material.Divider as SectionDivider
import ui.state.SpecificationsSummaryState

@Composable
internal fun SpecificationsSummary(state: SpecificationsSummaryState) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fadeIfTracked(state.m2Id)
            .semantics {
                testTag = "SpecificationsSummary"
                this[SpecificationsSemantics.titleStyle] = state.sectionState.title
                // A missing paragraph and a paragraph with null text both set this key to an empty
                // string, so the key is always present.
                this[SpecificationsSemantics.summaryStyle] =
                    when (val paragraph = state.sectionState.paragraph) {
                        null -> ""
                        else -> paragraph.text ?: ""
                    }
            }
    ) {
        // Clicks on the section go to state.onClick, and the padding comes from the shared content
        // defaults.
        Section(
            state = state.sectionState,
            padding = PaddingDefaults.contentPadding,
            onClick = state.onClick
        )

        SectionDivider()
    }
}
