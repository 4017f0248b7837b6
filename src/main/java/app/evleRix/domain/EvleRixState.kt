package app.evleRix.domain

/** What the day-deal widget shows: loading, the deal, or the error message. */
sealed class EvleRixState {
    object EmptyState : EvleRixState()
    data class DataState(val data: EvleRixUiModel) : EvleRixState()
    object ErrorState : EvleRixState()
}
