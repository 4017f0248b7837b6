package app.consent.sync

import app.consent.model.ConsentPage
import java.util.WeakHashMap

/**
 * Caches consent pages by the set of product ids in the basket.
 *
 * Entries are held in a WeakHashMap with weak keys, so the garbage collector may drop them.
 */
internal class ConsentPageCache {
  private val cache = WeakHashMap<Key, ConsentPage>()

  fun getConsentPage(productIds: Iterable<String>): ConsentPage? {
    // A miss, including an entry the collector has dropped, returns null.
    return cache[Key(productIds)]
  }

  fun putConsentPage(productIds: Iterable<String>, consentPage: ConsentPage) {
    cache[Key(productIds)] = consentPage
  }

  fun clear() {
    cache.clear()
  }

  /**
   * Ids are reduced to a set, so ["a","b","a"] and ["b","a"] map to the same entry.
   */
  private data class Key(val productIds: Set<String>) {
    constructor(productIds: Iterable<String>) : this(productIds.toSet())
  }
}
