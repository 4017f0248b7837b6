/*
 * Consent screen is loading, failed with a retry callback, or showing its message and products.
 */
package app.consent.state

import app.analytics.adobe.AdobeAnalyticsState

sealed interface ConsentUiState {
    data object LoadingPage : ConsentUiState

    data class ErrorPage(val onRetry: () -> Unit) : ConsentUiState

    /**
     * A null viewMeasurement means the page carries no analytics view state.
     */
    data class ConsentPage(
        val message: String,
        val products: List<*>,
        val viewMeasurement: AdobeAnalyticsState?,
    ) : ConsentUiState
}
