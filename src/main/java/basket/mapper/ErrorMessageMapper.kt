/*
 * Converts a basket error message response into message data, or null when it has no title.
 * BasketMapper drops those nulls through mapNotNull.
 */
package basket.mapper

import basket.BasketMessageData.Severity
import basket.BasketMessageData
import com.evsazo.shop.basket2.data.response.BasketErrorMessageResponse
import logging.Logger

class ErrorMessageMapper {

    fun mapErrorMessage(response: BasketErrorMessageResponse): BasketMessageData? {
        return response.title?.let {
            val defaultSeverity = Severity.ERROR
            // A severity that is absent or matches no constant name falls back to ERROR.
            val severity = try {
                Severity.values().firstOrNull { v -> v.name == response.severity }
            } catch (ex: IllegalArgumentException) {
                Logger.instance.e(ex)
                null
            } ?: defaultSeverity

            BasketMessageData(it, severity)
        }
    }
}
