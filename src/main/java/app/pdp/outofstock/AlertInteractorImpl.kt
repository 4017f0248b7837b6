package app.pdp.outofstock

import app.actions.ProductPageController
import app.alert.AlertRepository
import app.coroutine.AppDispatchers
import app.session.SessionManager
import com.evsazo.shop.product.detail.stock.AlertInteractor
import kotlinx.coroutines.withContext

class AlertInteractorImpl(
    private val alertRepository: AlertRepository,
    private val controller: ProductPageController,
    private val sessionManager: SessionManager
) : AlertInteractor {
    override suspend fun setAlert(productId: String, isEnabled: Boolean) {
        withContext(AppDispatchers.io) {
            // The login check comes before any write, so a logged-out user gets LoginRequired and
            // nothing is stored.
            if (sessionManager.isLoggedOut) throw AlertInteractor.LoginRequired
            alertRepository.setAlert(productId, isEnabled)
            // Refreshes only after setAlert returns, so the page never reloads on a failed write.
            controller.refresh()
        }
    }
}
