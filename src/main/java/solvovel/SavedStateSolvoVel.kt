package solvovel

import androidx.lifecycle.SavedStateHandle

class SavedStateSolvoVel(
    private val savedStateHandle: SavedStateHandle
) : SolvoVel {

    companion object

    private fun getSavedStateKey(key: String): String {
        // The prefix keeps these entries apart from other values in the same SavedStateHandle,
        // e.g. "list" becomes "solvoVel.list".
        return "solvoVel.$key"
    }

    override fun save(key: String, data: LazyListStateData) {
        savedStateHandle.set(
            key = getSavedStateKey(key),
            value = data
        )
    }

    override fun restore(key: String, default: LazyListStateData): LazyListStateData {
        return savedStateHandle.get<LazyListStateData>(
            key = getSavedStateKey(key),
        ) ?: default
    }
}
