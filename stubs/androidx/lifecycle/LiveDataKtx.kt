// Stand-in for lifecycle-livedata's Kotlin functions (Transformations map/switchMap/distinctUntilChanged,
// asLiveData, asFlow; lifecycle-livedata, an AAR): LiveData built from LiveData or a Flow, and a Flow
// of a LiveData's values.
@file:JvmName("Transformations")

package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun <X, Y> LiveData<X>.map(transform: (X) -> Y): LiveData<Y> {
    val result = MediatorLiveData<Y>()
    if (isInitialized) result.value = transform(value as X)
    result.addSource(this) { x -> result.value = transform(x) }
    return result
}

fun <X, Y> LiveData<X>.switchMap(transform: (X) -> LiveData<Y>?): LiveData<Y> {
    val result = MediatorLiveData<Y>()
    var current: LiveData<Y>? = null
    result.addSource(this) { x ->
        val next = transform(x)
        if (current === next) return@addSource
        current?.let { result.removeSource(it) }
        current = next
        next?.let { source -> result.addSource(source) { y -> result.value = y } }
    }
    return result
}

fun <X> LiveData<X>.distinctUntilChanged(): LiveData<X> {
    val result = MediatorLiveData<X>()
    var first = true
    if (isInitialized) {
        result.value = value
        first = false
    }
    result.addSource(this) { x ->
        val previous = result.value
        if (first || previous != x) {
            first = false
            result.value = x
        }
    }
    return result
}

/** A LiveData that collects the flow while it has active observers, and for [timeoutInMs] after. */
@JvmOverloads
fun <T> Flow<T>.asLiveData(context: CoroutineContext = EmptyCoroutineContext, timeoutInMs: Long = 5000L): LiveData<T> =
    FlowLiveData(this, context, timeoutInMs)

private class FlowLiveData<T>(
    private val flow: Flow<T>,
    private val context: CoroutineContext,
    private val timeoutInMs: Long,
) : MediatorLiveData<T>() {
    private val scope = CoroutineScope(Dispatchers.Main.immediate + context)
    private var collecting: Job? = null
    private var cancelling: Job? = null

    override fun onActive() {
        super.onActive()
        cancelling?.cancel()
        cancelling = null
        if (collecting != null) return
        // When the flow completes, collecting still holds its finished job. After an inactive
        // spell longer than timeoutInMs, onInactive clears it, so the next onActive collects the
        // flow again. The lifecycle-livedata asLiveData never reruns a block that has completed.
        collecting = scope.launch {
            flow.collect { value -> withContext(Dispatchers.Main.immediate) { setValue(value) } }
        }
    }

    override fun onInactive() {
        super.onInactive()
        if (cancelling != null) return
        cancelling = scope.launch {
            delay(timeoutInMs)
            if (!hasActiveObservers()) {
                collecting?.cancel()
                collecting = null
            }
            cancelling = null
        }
    }
}

fun <T> LiveData<T>.asFlow(): Flow<T> = callbackFlow {
    val observer = Observer<T> { trySend(it) }
    withContext(Dispatchers.Main.immediate) { observeForever(observer) }
    awaitClose {
        kotlinx.coroutines.GlobalScope.launch(Dispatchers.Main.immediate) { removeObserver(observer) }
    }
}.conflate()
