/*
 * Creates a BasketButtonPresenter once per combination of button data, coroutine scope and view
 * model, and reuses it across recompositions. The context is passed in but is not one of the
 * remember keys, so a change of context alone does not rebuild it.
 */
package basket.button

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.CoroutineScope
import product.basket.BasketButtonData

@Composable
internal fun rememberBasketButtonController(
    basketButtonData: BasketButtonData,
    context: Context = LocalContext.current,
    scope: CoroutineScope = rememberCoroutineScope(),
    viewModel: BasketButtonViewModel2 = hiltViewModel(),
): BasketButtonPresenter {
    return remember(basketButtonData, scope, viewModel) {
        BasketButtonPresenter(
            basketButtonData,
            context,
            scope,
            viewModel,
        )
    }
}
