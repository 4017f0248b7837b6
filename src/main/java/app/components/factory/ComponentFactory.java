package app.components.factory;

import wn0.x_2;

public abstract class ComponentFactory implements ch0.d_2 {
    /**
     * Passes the provider's result through ch0.c_2.d and casts it to ComponentService.
     */
    public static ComponentService createComponent(x_2 retrofit) {
        return (ComponentService) ch0.c_2.d(ComponentServiceProvider.INSTANCE.create(retrofit));
    }
}
