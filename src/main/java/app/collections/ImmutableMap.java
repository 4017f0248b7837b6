/*
 * Read-only Map type, marked as Kotlin-mapped through KMappedMarker.
 */
package app.collections;

import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ImmutableMap extends Map, KMappedMarker {
}
