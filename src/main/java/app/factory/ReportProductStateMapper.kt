/*
 * Turns an optional ReportProduct model into the ReportProductState that the row and bottom sheet
 * render, pairing each analytics payload from the model with a screen-level callback. A null
 * report gives a null state. Title, description and button label are copied across, and the
 * description is wrapped as Markdown. Label and dismiss actions exist only when the model has
 * their analytics, while a link action is always created.
 */
package app.factory

import app.analytics.adobe.AdobeAnalyticsAction
import app.report.ReportProduct
import app.styledtext.StyledText
import ui.state.ReportProductState

class ReportProductStateMapper {
    /**
     * Returns null for a null report; otherwise the extension functions below build the state.
     */
    fun build(
        report: ReportProduct?,
        onLabelClick: (analytics: AdobeAnalyticsAction) -> Unit,
        onDismissClick: (analytics: AdobeAnalyticsAction) -> Unit,
        onLinkClick: (url: String, analytics: AdobeAnalyticsAction?) -> Unit,
    ): ReportProductState? =
        report?.buildState(
            onLabelClick,
            onDismissClick,
            onLinkClick,
        )

    private fun ReportProduct.buildState(
        onProductReportLabelClick: (analytics: AdobeAnalyticsAction) -> Unit,
        onProductReportDismissClick: (analytics: AdobeAnalyticsAction) -> Unit,
        onLinkClick: (url: String, analytics: AdobeAnalyticsAction?) -> Unit,
    ): ReportProductState {
        // With no click analytics on the section this stays null, and tapping the row then only
        // opens the sheet.
        val labelClickAction = section.onClickAction?.let { actions ->
            LabelClickAction(analytics = actions, onClick = onProductReportLabelClick)
        }

        return ReportProductState(
            label = section.title,
            onLabelClick = labelClickAction,
            dialog = dialog.buildDialog(onProductReportDismissClick, onLinkClick),
        )
    }

    /**
     * A null dismissAction gives a null onDismiss, which the UI skips before closing the sheet.
     */
    private fun ReportProduct.Dialog.buildDialog(
        onProductReportDismissClick: (analytics: AdobeAnalyticsAction) -> Unit,
        onLinkClick: (url: String, analytics: AdobeAnalyticsAction?) -> Unit,
    ) = ReportProductState.DialogState(
        title = title,
        description = StyledText.Markdown(
            onLinkClicked = DialogLinkClickAction(descriptionLinkClickAction, onClick = onLinkClick),
            value = description,
        ),
        buttonLabel = buttonLabel,
        onDismiss = dismissAction?.let { DismissClickAction(it, onClick = onProductReportDismissClick) },
    )

    // Click callbacks as data classes, so that equal inputs give equal states.
    data class LabelClickAction(
        val analytics: AdobeAnalyticsAction,
        val onClick: (analytics: AdobeAnalyticsAction) -> Unit,
    ) : () -> Unit {
        // Implementing () -> Unit lets the state hold this as a plain callback; each call sends
        // the stored analytics to the screen handler.
        override operator fun invoke() {
            onClick(analytics)
        }
    }

    data class DismissClickAction(
        val analytics: AdobeAnalyticsAction,
        val onClick: (analytics: AdobeAnalyticsAction) -> Unit,
    ) : () -> Unit {
        /**
         * Runs when the sheet closes, sending the dismiss analytics captured at mapping time.
         */
        override operator fun invoke() {
            onClick(analytics)
        }
    }

    /**
     * Unlike the other two actions, the analytics here may be null, because the link action is
     * built even without link analytics.
     */
    data class DialogLinkClickAction(
        val analytics: AdobeAnalyticsAction?,
        val onClick: (url: String, analytics: AdobeAnalyticsAction?) -> Unit,
    ) : (String) -> Unit {
        /**
         * The url comes from the link that was tapped and is forwarded together with the stored
         * analytics, which may be null.
         */
        override operator fun invoke(url: String) {
            onClick(url, analytics)
        }
    }
}
