/*
 * Converts a sticky basket message into message data, or null when it has no markdown text.
 * BasketMapper drops those nulls through mapNotNull.
 */
package basket.mapper

import basket.BasketMessageData
import basket.BasketMessageData.Severity
import com.evsazo.shop.basket2.data.response.BasketMessageResponse
import logging.Logger

class MessageMapper {

    fun mapMessage(response: BasketMessageResponse): BasketMessageData? {
        return response.markdownMessage?.let {
            val defaultSeverity = Severity.INFO
            // A severity that is absent or matches no constant name falls back to INFO.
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
