package app.cache3

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Stores values for a given duration and discards them once they expire.
 *
 * @param clock Dependency to read the current timestamp.
 */
class ExpiringCache(
  private val clock: Clock
) {

  private val lock = ReentrantLock()
  private val entries = mutableListOf<Entry>()

  private data class Entry(
    val value: Any?,
    val expiration: Long
  )

  /**
   * Caller must hold lock. An entry whose expiration equals now already counts as expired, so a
   * ttlMillis of 0 is never returned.
   */
  private fun purgeExpired() {
    val now = clock.now()
    entries.removeAll { entry -> now >= entry.expiration }
  }

  /**
   * Adds a value that expires after [ttlMillis] milliseconds.
   *
   * @param value The value to store.
   * @param ttlMillis The time to live in milliseconds.
   */
  fun put(value: Any?, ttlMillis: Long) {
    // Expiration is taken from the time of the call, before waiting for the lock.
    val entry = Entry(value, clock.now() + ttlMillis)
    lock.withLock {
      purgeExpired()
      entries.add(entry)
    }
  }

  /**
   * Returns the values that are still alive. Expired entries are purged.
   */
  fun values(): List<Any?> = lock.withLock {
    purgeExpired()
    entries.map { entry -> entry.value }
  }
}
