/*
 * Merges two or three LiveData sources into one MediatorLiveData, with the map function deciding
 * the combined value.
 */
package lifecycle.events

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

// Recomputes the value whenever any of the sources changes.
fun <A, B, C, R> LiveData<A>.combineThree(
    secondSource: LiveData<B>,
    thirdSource: LiveData<C>,
    map: Function3<A?, B?, C?, R>,
): MutableLiveData<R> = MediatorLiveData<R>().apply {
    addSource(this@combineThree) {
        // The other sources are read through .value, so the map receives null for any source that
        // has not emitted yet. Nothing is computed while the mediator has no active observer.
        value = map.invoke(it, secondSource.value, thirdSource.value)
    }
    addSource(secondSource) {
        value = map.invoke(this@combineThree.value, it, thirdSource.value)
    }
    addSource(thirdSource) {
        value = map.invoke(this@combineThree.value, secondSource.value, it)
    }
}

/**
 * Two-source form of combineThree, with the same null handling for sources that have not emitted.
 */
fun <A, B, R> LiveData<A>.combineTwo(
    secondSource: LiveData<B>,
    map: Function2<A?, B?, R>,
): MutableLiveData<R> = MediatorLiveData<R>().apply {
    addSource(this@combineTwo) {
        value = map.invoke(it, secondSource.value)
    }
    addSource(secondSource) {
        value = map.invoke(this@combineTwo.value, it)
    }
}
