/*
 * Request spec that also exposes a map of parameters next to its headers.
 */
package app.wishlist.host;

import java.util.Map;

public interface ParameterizedRequest extends RequestSpec {
    Map getParams();
}
