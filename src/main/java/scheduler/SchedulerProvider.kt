/*
 * io and computation are RxJava's shared pools, and main posts each task to a Handler on the main
 * looper. The contract subscribes on io and observes on main.
 */
package scheduler

import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import r20.ProductCardControllerContract

/**
 * The RxJava schedulers the app's streams run on.
 */
open class SchedulerProvider : ProductCardControllerContract {
    open fun io(): Scheduler = Schedulers.io()
    open fun computation(): Scheduler = Schedulers.computation()
    override fun subscribeScheduler(): Scheduler = io()
    override fun observeScheduler(): Scheduler = main()
    open fun main(): Scheduler = Schedulers.from { Handler(Looper.getMainLooper()).post(it) }
}
