/*
 * Creates a new no-op analytics listener on every call.
 */
package analytics.noop

import android.content.Context

object NoOpAnalyticsListenerFactory {

  fun createListener(context: Context): NoOpAnalyticsListener {
    return NoOpAnalyticsListener()
  }
}
