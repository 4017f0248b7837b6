/*
 * Emits true once; Carousel uses it in inspection mode, where no Hilt model is created.
 */
package app.carousel2

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class EmittingViewModel : ViewModel(),
    CoroutineContextProvider {
    override val context: Flow<Boolean>
        get() = flow {
            emit(true)
        }
}
