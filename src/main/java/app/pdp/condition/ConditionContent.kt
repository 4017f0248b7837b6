package app.pdp.condition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import section.ParagraphWithFade
import section.Section
import shop.compose.material.Divider
import ui.state.ConditionState

/**
 * The product's condition (new, used, refurbished): the section's title and paragraph, then the
 * longer description when the state has one, then a divider.
 */
@Composable
fun ConditionContent(data: ConditionState) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Section(
            state = data.section,
            content = data.description?.let { description ->
                { ParagraphWithFade(paragraph = description, modifier = Modifier.padding(top = 12.dp)) }
            },
        )
        Divider()
    }
}
