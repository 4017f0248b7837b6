/*
 * Read-only Set that is also an ImmutableCollection.
 */
package app.collections;

import java.util.Set;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ImmutableSet extends Set, ImmutableCollection, KMappedMarker {
}
