package loading

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Single

/**
 * Keeps the loading state for a view model that hands [LoadingHandler] to it.
 */
class LoadingDelegate : LoadingHandler {
    private val state = MutableLiveData(false)

    override val loading: LiveData<Boolean> get() = state

    override fun startLoading() {
        state.value = true
    }

    override fun stopLoading() {
        state.value = false
    }

    override fun <T : Any> Single<T>.withLoading(): Single<T> =
        doOnSubscribe { startLoading() }.doFinally { stopLoading() }
}
