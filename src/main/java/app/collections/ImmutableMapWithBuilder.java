/*
 * Immutable map whose putAllEntries yields another such map, plus a mutable MapBuilder whose build
 * returns one.
 */
package app.collections;

import java.util.Map;

import kotlin.jvm.internal.markers.KMutableMap;

public interface ImmutableMapWithBuilder extends ImmutableMap {

    MapBuilder builder();

    ImmutableMapWithBuilder putAllEntries(Map m);

    interface MapBuilder extends Map, KMutableMap {
        ImmutableMapWithBuilder build();
    }
}
