package select

import kotlinx.coroutines.flow.Flow

/** The Select membership state, as it changes. */
interface SelectInteractor {
    fun observeSelectData(): Flow<SelectData>
}
