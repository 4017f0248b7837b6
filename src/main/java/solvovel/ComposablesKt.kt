package solvovel

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember

@Composable
fun rememberSavedLazyListState(
    key: String,
    saver: SolvoVel,
    initialFirstVisibleItemIndex: Int = 0,
    initialFirstVisibleItemScrollOffset: Int = 0,
): LazyListState {

    // state is remembered across recompositions to save it in a DisposableEffect later on
    val state = remember(key) {
        // Runs on first composition and whenever key changes; the initial values apply when
        // nothing is stored under key.
        val savedData = saver.restore(
            key,
            LazyListStateData(
                initialFirstVisibleItemIndex,
                initialFirstVisibleItemScrollOffset,
            )
        )
        savedData.toLazyListState()
    }

    // Keyed on key, so saving happens on dispose or key change, not on every scroll.
    DisposableEffect(key) {
        // when this composable is disposed, save the current state data
        onDispose { saver.save(key, state.toSaveData()) }
    }

    return state
}
