/*
 * An empty final class that declares it implements the tracker sink interface.
 */
package analytics;

import tracking.TrackerSink;

public final class ConversionTracker implements TrackerSink {
}
