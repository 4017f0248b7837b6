package emptystate2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.evsazo.shop.widget.errorview.EmptyStateView
import emptystate.EmptyStateModel

@Composable
fun EmptyState(
        model: EmptyStateModel,
        onButtonClickListener: () -> Unit,
        modifier: Modifier = Modifier
) {
    // The factory runs only when the view is created, so model and listener are also applied in
    // update, which runs on recomposition.
    AndroidView(
            modifier = modifier.fillMaxSize(),
            factory = { context ->
                EmptyStateView(context).apply {
                    setModel(model)
                    setOnButtonClickListener(onButtonClickListener)
                }
            },
            update = { view ->
                view.setModel(model)
                view.setOnButtonClickListener(onButtonClickListener)
            },
    )
}
