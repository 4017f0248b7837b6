package emergency

/** Whether an emergency message is to be shown. */
sealed interface EmergencyState {
    data object None : EmergencyState
}

/** An emergency message; [hasCloseAction] lets the user dismiss it. */
data class EmergencyInfo(
    val title: String,
    val message: String,
    val level: EmergencyLevel,
    val hasCloseAction: Boolean,
) : EmergencyState
