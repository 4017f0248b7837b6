/*
 * Turns an enabled flag for a product into an alert API call run on the IO dispatcher.
 */
package app.alert2

import app.alert.ProductAlertRepository
import dispatchers.AppDispatchers
import kotlinx.coroutines.withContext

class AlertRepository(private val alertService: AlertApi) : ProductAlertRepository {

    suspend override fun setAlertEnabled(productId: String, enabled: Boolean) = withContext(AppDispatchers.io()) {
        // True posts a new alert; false deletes it.
        if (enabled) {
            alertService.createAlert(productId)
        }
        else {
            alertService.deleteAlert(productId)
        }
    }
}
