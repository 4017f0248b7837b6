/*
 * Describes a request by headers, method and URL, and accepts a callback helper.
 */
package app.wishlist.host;

import java.util.Map;

public interface RequestSpec {
    Map getHeaders();

    String getMethod();

    String getUrl();

    void setCallback(ActivityResultHelper activityResultHelper);
}
