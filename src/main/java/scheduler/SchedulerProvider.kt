package scheduler

import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The RxJava schedulers the app's streams run on.
 */
open class SchedulerProvider {
    open fun io(): Scheduler = Schedulers.io()
    open fun computation(): Scheduler = Schedulers.computation()
    open fun main(): Scheduler = Schedulers.from { Handler(Looper.getMainLooper()).post(it) }
}
