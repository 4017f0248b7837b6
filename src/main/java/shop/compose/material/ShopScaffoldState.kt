package shop.compose.material

import app.ui.components.SnackbarController

/**
 * Holder for the snackbar controller that ShopScaffold exposes through LocalScaffoldState.
 */
class ShopScaffoldState(
    val snackbarHostState: SnackbarController
)
