package app.basket.select

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Observable that combines the given one with a [Unit] every time it gets refreshed,
 * so the latest item of the original is emitted again on [refresh].
 * NB: a refresh has no effect until this Observable is subscribed to.
 */
internal class RefreshableCombinedObservable<T : Any>(
    original: Observable<T>
) : Observable<T>() {

    private val refreshTrigger = PublishSubject.create<Unit>()
    /**
     * The trigger starts with Unit so the first item of original is emitted at once. Each refresh
     * then re-emits the latest item of original.
     */
    private val combined = Observable.combineLatest(
        refreshTrigger.startWithItem(Unit),
        original,
        BiFunction<Unit, T, T> { _, item -> item }
    )

    /**
     * Every observer subscribes to combined separately.
     */
    override fun subscribeActual(observer: Observer<in T>) {
        combined.subscribe(observer)
    }

    fun refresh() {
        refreshTrigger.onNext(Unit)
    }
}
