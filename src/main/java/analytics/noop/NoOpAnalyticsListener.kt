/*
 * A TellerLogger that discards every event passed to log.
 */
package analytics.noop

import logging.TellerLogger

class NoOpAnalyticsListener : TellerLogger {

  override fun log(event: Any) {
    // Do nothing
  }
}
