package loading

import androidx.lifecycle.LiveData
import io.reactivex.rxjava3.core.Single

/**
 * A screen's loading state: started and stopped by hand, or kept for the run of a Single.
 */
interface LoadingHandler {
    val loading: LiveData<Boolean>
    fun startLoading()
    fun stopLoading()
    fun <T : Any> Single<T>.withLoading(): Single<T>
}
