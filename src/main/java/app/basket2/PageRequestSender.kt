package app.basket2

import basket.domain.BasketRepository
import com.evsazo.shop.analytics.m2.network.request.M2PageRequest

/**
 * Forwards page requests to the basket repository.
 *
 * A request equal to the previous one is forwarded as null.
 */
internal class PageRequestSender(
  private val repository: BasketRepository
) : PageRequestListener {

  private var lastRequest: M2PageRequest? = null

  override fun submitRequest(request: M2PageRequest?) {
    // Null never replaces lastRequest, so the sequence A, null, A sends A, null, null.
    val result = request.takeIf { it != lastRequest }
      ?.also { lastRequest = it }

    repository.fetchPage(result)
  }
}
