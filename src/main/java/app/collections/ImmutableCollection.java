/*
 * Read-only collection type, marked as Kotlin-mapped through KMappedMarker.
 */
package app.collections;

import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ImmutableCollection extends Collection, KMappedMarker {
}
