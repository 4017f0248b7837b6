package r20

import io.reactivex.rxjava3.core.Scheduler

/**
 * The schedulers a stream is subscribed on and observed on.
 */
interface ProductCardControllerContract {
    fun subscribeScheduler(): Scheduler

    fun observeScheduler(): Scheduler
}
