/*
 * Turns the consent page load into screen state: a failed load becomes an error page that retries
 * on request, and a loaded page becomes its content plus a bottom bar whose buttons hand their own
 * analytics action to the callbacks.
 */
package app.consent.state

import app.analytics.adobe.AdobeAnalyticsAction
import app.consent.model.ConsentPage
import consent.bottombar.BottomBarState
import consent.bottombar.ButtonState

/** Maps the loaded consent page, or its failure, to what the consent screen shows. */
class ConsentScreenStateMapper {

    fun toScreenState(
        result: Result<ConsentPage>,
        onClose: () -> Unit,
        onConsent: (List<String>, AdobeAnalyticsAction?) -> Unit,
        onDecline: (AdobeAnalyticsAction?) -> Unit,
        onRetry: () -> Unit,
    ): ConsentScreenState {
        // On failure getOrElse returns from the whole function, so the error state has no bottom
        // bar and keeps its null default.
        val page = result.getOrElse { return ConsentScreenState(onClose, ConsentUiState.ErrorPage(onRetry)) }
        // Collected once and captured by the accept button, so products "a" and "b" always send
        // ["a", "b"], and no products send an empty list.
        val basketItemIds = page.products.map { it.productId.id }
        return ConsentScreenState(
            onClose = onClose,
            page = ConsentUiState.ConsentPage(page.description, page.products, page.pageAnalytics),
            bottomBar = BottomBarState(
                consentButton = ButtonState({ onConsent(basketItemIds, page.acceptButton.consentAnalytics) }, page.acceptButton.text),
                declineButton = ButtonState({ onDecline(page.denyButton.consentAnalytics) }, page.denyButton.text),
                isLoading = false,
            ),
        )
    }
}
