package app.consent.state

import consent.bottombar.BottomBarState

/** The consent screen: its close action, its page and, on the consent page, the accept/decline bar. */
data class ConsentScreenState(
    val onClose: () -> Unit,
    val page: ConsentUiState,
    val bottomBar: BottomBarState? = null,
)
