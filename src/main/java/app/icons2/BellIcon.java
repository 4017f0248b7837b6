package app.icons2;

public abstract class BellIcon {

    private static final ei0.k_2 icon$delegate = ei0.l_2.b(BellFactory.INSTANCE);

    /**
     * The cast holds because BellFactory.invoke returns v1.d_2.
     */
    public static final v1.d_2 getIcon() {
        return (v1.d_2) icon$delegate.getValue();
    }
}
