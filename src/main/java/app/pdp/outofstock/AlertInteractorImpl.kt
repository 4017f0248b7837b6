/*
 * Sets or clears a stock alert for a product on the IO dispatcher. It refuses the request when the
 * session is logged out, and otherwise refreshes the product page after the repository call.
 */
package app.pdp.outofstock

import app.actions.ProductPageController
import app.alert.ProductAlertRepository
import dispatchers.AppDispatchers
import app.session.SessionManager
import com.evsazo.shop.product.detail.stock.AlertInteractor
import kotlinx.coroutines.withContext

class AlertInteractorImpl(
    private val alertRepository: ProductAlertRepository,
    private val controller: ProductPageController,
    private val sessionManager: SessionManager
) : AlertInteractor {
    override suspend fun setAlert(productId: String, isEnabled: Boolean) {
        withContext(AppDispatchers.io) {
            // The login check comes first, so a logged-out user never reaches the repository.
            if (sessionManager.isLoggedOut) throw AlertInteractor.LoginRequired
            alertRepository.setAlertEnabled(productId, isEnabled)
            // Runs only if setAlertEnabled returned without throwing.
            controller.refresh()
        }
    }
}
