/*
 * Turns an optional description model into the UI state for the preview section and its bottom
 * sheet. map returns null for a null description, and otherwise builds the section title, a
 * five-line preview paragraph, the tracking id, the click handler and the sheet content. The link
 * callback reaches only the HTML text in the sheet.
 */
package app.description

import app.styledtext.StyledText
import section.Paragraph
import section.SectionState
import shop.pdp.description.Description
import ui.state.DescriptionState
import ui.state.DescriptionState.BottomSheetState as DescriptionBottomSheetState
import translation.TranslationDisclaimer as TranslationDisclaimerText

class DescriptionStateMapper {
    fun map(
        description: Description?,
        onProductDescriptionClick: () -> Unit,
        onLinkClick: (String) -> Unit,
    ): DescriptionState? {
        // A null description gives a null state, so callers can skip the whole block.
        return description?.let {
            mapState(
                description = it,
                onClick = onProductDescriptionClick,
                onLinkClick = onLinkClick,
            )
        }
    }

    private fun mapState(
        description: Description,
        onClick: () -> Unit,
        onLinkClick: (String) -> Unit,
    ): DescriptionState {
        val sectionState =
            SectionState(
                title = description.title,
            )

        // A null plain description means no preview paragraph. The sheet can still show HTML text.
        val paragraph =
            description.description?.let {
                Paragraph(
                    text = it,
                    maxLines = 5,
                )
            }

        val bottomSheetState = mapContent(description, onLinkClick)

        return DescriptionState(
            sectionState = sectionState,
            paragraph = paragraph,
            m2Id = description.m2Id,
            onClick = onClick,
            bottomSheetState = bottomSheetState,
        )
    }

    private fun mapContent(
        description: Description,
        onLinkClick: (String) -> Unit,
    ): DescriptionBottomSheetState {
        val title = description.title
        val htmlDescription = description.htmlDescription
        val text =
            if (htmlDescription != null) {
                StyledText.Html(htmlDescription, onLinkClick)
            } else {
                StyledText.Plain(description.description.orEmpty())
            }

        return DescriptionBottomSheetState(
            title = title,
            text = text,
            translationDisclaimer =
                description.translationDisclaimerLabel
                    ?.takeIf { description.showTranslationDisclaimer }
                    ?.let { TranslationDisclaimerText(it) },
        )
    }
}
