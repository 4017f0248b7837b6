/*
 * Keeps a guest's basket saved locally while the app runs. observeSession must be called once; it
 * launches a collector in the application scope that pairs each basket result with the latest
 * session and passes the pair to the save check. combine emits only after both flows have emitted
 * once, then again on each change of either flow.
 */
package app.norroria

import app.basket2.BasketFlowSource
import app.session.Session
import app.session.SessionManager
import basket.BasketData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class BasketPersister(
  private val applicationScope: CoroutineScope,
  private val storage: LocalBasketStorage,
  private val repository: BasketFlowSource,
  private val sessionManager: SessionManager
) {

  private class CombinedFlowData(val data: Result<BasketData>, val session: Session)

  fun observeSession() {
    applicationScope.launch {
      combine(
        repository.basketFlow,
        sessionManager.observeSession()
      ) { data: Result<BasketData>, session: Session ->
        CombinedFlowData(data, session)
      }.collect {
        tryPersistLocalBasket(it)
      }
    }
  }

  // Only a guest's basket is stored, and it never replaces a non-empty basket of another session.
  private fun shouldPersist(session: Session): Boolean {
    val storedSessionId = storage.sessionId
    val storedBasket = storage.basket
    // For example, a guest whose stored session A holds two items is not saved over while in
    // session B, but would be if A's basket were empty.
    return !sessionManager.isLoggedIn() && (
      storedSessionId == null ||
        storedBasket == null ||
        storedSessionId == session.shoppingSessionId ||
        storedBasket.items.isEmpty()
      )
  }

  private fun tryPersistLocalBasket(dataInfo: CombinedFlowData) {
    // A failed basket result is skipped, so the stored basket stays as it was.
    val basket = dataInfo.data.getOrNull()
    if (basket != null && shouldPersist(dataInfo.session)) {
      storage.saveBasket(basket, dataInfo.session.shoppingSessionId)
    }
  }
}
