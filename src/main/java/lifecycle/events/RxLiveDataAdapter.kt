package lifecycle.events

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import ih0.a_2
import ih0.k_2

/**
 * Subscribes while the LiveData has active observers and cancels the subscription when it has
 * none.
 */
fun <T> k_2<T>.toLiveData(): LiveData<T> = LiveDataReactiveStreams.fromPublisher(C(a_2.LATEST))
