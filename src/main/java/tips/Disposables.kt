package tips

import io.reactivex.rxjava3.disposables.Disposable

/** Disposes [disposable] unless it is already disposed. */
fun safeDispose(disposable: Disposable) {
    if (!disposable.isDisposed) disposable.dispose()
}
