/*
 * Logs the shopping session out on the server and then clears the local cache, clearing it even
 * when the logout fails, with the work subscribed on the IO scheduler.
 */
package app.session

import app.cache.CacheClearing
import io.reactivex.rxjava3.core.Completable
import scheduler.SchedulerProvider
import session.SessionApi

class LogoutInteractor(private val sessionService: SessionApi,
                       private val clearCacheInteractor: CacheClearing,
                       private val schedulerProvider: SchedulerProvider) {
    fun logout(shoppingSessionId: String): Completable {
        return sessionService.logout(shoppingSessionId)
            .andThen(clearCacheInteractor.clear())
            .onErrorResumeNext { it: Throwable -> clearCacheInteractor.clear().andThen(Completable.error(it)) }
            .subscribeOn(schedulerProvider.io())
    }
}
