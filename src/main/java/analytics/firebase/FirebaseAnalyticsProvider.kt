/*
 * Lazily builds and caches one FirebaseAnalytics instance from the default Firebase app's context.
 */
package analytics.firebase

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.app

@Volatile private var instance: FirebaseAnalytics? = null
private val lock = Any()

fun Firebase.getFirebaseAnalytics(): FirebaseAnalytics {
  if (instance == null) {
    synchronized(lock) {
      // Rechecked under the lock so that racing first callers create the instance only once.
      if (instance == null) {
        instance = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
      }
    }
  }
  return instance!!
}
