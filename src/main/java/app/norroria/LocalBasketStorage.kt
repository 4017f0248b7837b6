/*
 * Stores one basket, as Moshi JSON, and its shopping session id as preference entries, with
 * in-memory copies that are filled on first successful read or on save. Readers use basket and
 * sessionId; saveBasket updates both caches and both entries together. clear empties both caches
 * and calls preferences.clear. observeSessionChanges must be started once so the stored data is
 * cleared when the login state switches.
 */
package app.norroria

import app.flow.pairwise
import logging.Logger
import app.session.SessionManager
import basket.BasketData
import com.evsazo.shop.basket2.data.local.LocalBasket
import com.evsazo.shop.basket2.data.local.LocalBasketMapper
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import preferences.PreferenceStore
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class LocalBasketStorage(
  private val applicationScope: CoroutineScope,
  private val preferences: PreferenceStore,
  private val mapper: LocalBasketMapper,
  private val sessionManager: SessionManager
) {
  companion object {
    private const val LOCAL_BASKET = "localBasket"
    private const val SESSION_ID = "sessionID"
  }
  private var cachedBasket: LocalBasket? = null
  private var cachedSessionId: String? = null
  private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

  /**
   * A null cache falls through to preferences, so a missing entry is read again on every access.
   */
  val basket: LocalBasket? get() = cachedBasket ?: readBasket()
  val sessionId: String? get() = cachedSessionId ?: readSessionId()

  private fun readBasket(): LocalBasket? {
    val basketJson = preferences.get(String::class.java, LOCAL_BASKET)
    // Null or empty JSON returns null and leaves the cache unset.
    return if (basketJson.isNullOrEmpty()) {
      null
    } else try {
      val adapter = moshi.adapter(LocalBasket::class.java)
      cachedBasket = adapter.fromJson(basketJson)
      cachedBasket
    } catch (ex: JsonDataException) {
      Logger.instance.logError(ex, "Failed to read basket from prefs with json: $basketJson")
      // Unparseable JSON clears all stored data, so the bad entry is not parsed again on the next
      // read.
      clear()
      null
    } catch (ex: IOException) {
      Logger.instance.logError(ex, "Failed to read basket from prefs with json: $basketJson")
      clear()
      null
    }
  }

  private fun readSessionId(): String? {
    cachedSessionId = preferences.get(String::class.java, SESSION_ID)
    return cachedSessionId
  }

  fun clear() {
    cachedBasket = null
    cachedSessionId = null
    preferences.clear()
  }

  fun saveBasket(basket: BasketData, sessionId: String) {
    val localBasket = mapper.toLocalBasket(basket)
    // Caches are set before the writes, so readers get the new values right away.
    cachedBasket = localBasket
    cachedSessionId = sessionId
    val adapter = moshi.adapter(LocalBasket::class.java)
    preferences.put(LOCAL_BASKET, adapter.toJson(localBasket))
    preferences.put(SESSION_ID, sessionId)
  }

  fun saveSessionId(sessionId: String) {
    cachedSessionId = sessionId
    preferences.put(SESSION_ID, sessionId)
  }

  // Drops the stored basket whenever the login state changes.
  fun observeSessionChanges() {
    sessionManager.sessionFlow().pairwise().onEach {
      val (previous, current) = it
      // A null current session is ignored.
      if (current == null) return@onEach
      // A missing previous session counts as logged out, so a first session that is logged in
      // clears the data while a first guest session does not.
      if (current.isLoggedIn == (previous?.isLoggedIn ?: false)) return@onEach
      clear()
    }.launchIn(applicationScope)
  }
}
