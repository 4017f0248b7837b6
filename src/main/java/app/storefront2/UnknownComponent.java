/*
 * Storefront component of type UNKNOWN, passing null as the superclass's second argument.
 */
package app.storefront2;

import com.evsazo.shop.storefront.data.StorefrontComponentType;

public final class UnknownComponent extends StorefrontComponent {
    public UnknownComponent() {
        super(StorefrontComponentType.UNKNOWN, null);
    }
}
