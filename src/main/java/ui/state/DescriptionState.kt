/*
 * Description section state combining a SectionState, an optional Paragraph and m2Id, a click
 * callback and bottom sheet content.
 */
package ui.state

import app.styledtext.StyledText
import section.Paragraph
import section.SectionState
import translation.TranslationDisclaimer

/**
 * The internal constructor means only code in the same module can create instances.
 */
data class DescriptionState internal constructor(
    val sectionState: SectionState,
    val paragraph: Paragraph?,
    val m2Id: String?,
    val onClick: () -> Unit,
    val bottomSheetState: BottomSheetState
) : ViewState() {

    data class BottomSheetState(
        val title: String,
        val text: StyledText,
        val translationDisclaimer: TranslationDisclaimer?
    )

}
