/*
 * Exposes the repository's basket state as flows: the raw result cast to BasketData, plus the
 * quantity, selection flag and country derived from it. Each getter builds a new mapped flow over
 * stateFlow. A failed result yields null, or false for the flag.
 */
package app.basket2

import basket.BasketData
import basket.domain.BasketRepository
import com.evsazo.shop.user.country.Country
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class BasketQuantityProvider(
  private val basketRepository: BasketRepository
) : BasketFlowSource {

  override val basketFlow: Flow<Result<BasketData>>
    get() = basketRepository.stateFlow.map { result -> result.map { it as BasketData } }

  override val quantityFlow: Flow<Int?>
    get() = basketFlow.map { it.readQuantity() }

  override val isSelectedFlow: Flow<Boolean>
    get() = basketFlow.map { it.readFlag() }

  override val countryFlow: Flow<Country?>
    get() = basketFlow.map { it.readCountry() }

  // Quantities of zero or less are reported as null.
  private fun Result<BasketData>.readQuantity() =
    getOrNull()?.summary?.totalQuantity?.takeIf { it > 0 }

  private fun Result<BasketData>.readFlag() =
    getOrNull()?.isSelectInBasket ?: false

  private fun Result<BasketData>.readCountry() =
    getOrNull()?.userCountry
}
