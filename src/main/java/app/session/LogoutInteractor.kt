package app.session

import cache.ClearCacheInteractor
import io.reactivex.rxjava3.core.Completable
import scheduler.SchedulerProvider
import session.SessionApi

class LogoutInteractor(private val sessionService: SessionApi,
                       private val clearCacheInteractor: ClearCacheInteractor,
                       private val schedulerProvider: SchedulerProvider) {
    fun logout(shoppingSessionId: String): Completable {
        return sessionService.logout(shoppingSessionId)
            .b(clearCacheInteractor.clearCache())
            .r { it: Throwable -> clearCacheInteractor.clearCache().b(Completable.l(it)) }
            .w(schedulerProvider.io())
    }
}
