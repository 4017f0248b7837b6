package app.session

import cache.ClearCacheInteractor
import ih0.b_2
import scheduler.SchedulerProvider
import session.SessionApi

class LogoutInteractor(private val sessionService: SessionApi,
                       private val clearCacheInteractor: ClearCacheInteractor,
                       private val schedulerProvider: SchedulerProvider) {
    fun logout(shoppingSessionId: String): b_2 {
        return sessionService.logout(shoppingSessionId)
            .b(clearCacheInteractor.clearCache())
            .r { it: Throwable -> clearCacheInteractor.clearCache().b(b_2.l(it)) }
            .w(schedulerProvider.io())
    }
}
