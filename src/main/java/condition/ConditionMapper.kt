package condition

import app.condition.Condition
import section.Paragraph
import section.SectionState
import ui.state.ConditionState

/**
 * The condition section of the product page (new, used, refurbished) from the title block's
 * condition; null when the product gives none.
 */
class ConditionMapper {
    fun map(condition: Condition?): ConditionState? = condition?.let {
        ConditionState(
            section = SectionState(title = it.title),
            description = it.description?.let { text -> Paragraph(text = text, maxLines = 5) },
        )
    }
}
