package app.component;

import app.coroutines.GdprService;
import wn0.x_2;

public abstract class ComponentBinder implements ch0.d_2 {
    public static GdprService create(final x_2 retrofit) {

        // Any type other than GdprService throws ClassCastException here.
        return (GdprService) ch0.c_2.d(Factory.Companion.provideGdprService(retrofit));
    }
}
