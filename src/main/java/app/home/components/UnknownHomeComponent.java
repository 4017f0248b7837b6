/*
 * HomeComponent whose type is always HomeComponentType.UNKNOWN; its constructor takes no
 * arguments.
 */
package app.home.components;

import com.evsazo.shop.home.data.response.HomeComponentType;

public final class UnknownHomeComponent extends HomeComponent {
    public UnknownHomeComponent() {
        super(HomeComponentType.UNKNOWN);
    }
}
