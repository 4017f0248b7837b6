/*
 * Interface that extends BaseMarker and declares no members of its own.
 */
package markers;

import base.BaseMarker;

public interface Marker extends BaseMarker {}
