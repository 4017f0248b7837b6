package enums;

import java.util.List;

/**
 * Combines java.util.List with kotlin.jvm.internal.markers.KMappedMarker and declares no members of its own.
 */
public interface ReadOnlyList extends List, kotlin.jvm.internal.markers.KMappedMarker {
}
