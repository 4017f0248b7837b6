/*
 * Holds the three states of the look screen: loading, an error with no detail, or success carrying
 * the look details, each with a short toString label.
 */
package veldenor

import look.LookDetails

sealed class LookUiState {
    data class SuccessState(val details: LookDetails) : LookUiState() {
        override fun toString(): String = "Success(details=$details)"
    }

    data object LoadingState : LookUiState() {
        override fun toString(): String = "Loading"
    }

    data object ErrorState : LookUiState() {
        override fun toString(): String = "Error"
    }
}
