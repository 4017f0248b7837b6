package app.di;

import ch0.c_2;

public abstract class ProvideDefaults implements ch0.d_2 {
    /**
     * Takes no arguments; everything comes from NetworkModule.INSTANCE.
     */
    public static km0.z_2 provide() {
        return (km0.z_2) c_2.d(NetworkModule.INSTANCE.provideDefaultClient());
    }
}
