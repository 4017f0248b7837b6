package home.compose;

import semantics.PropertyKey;

public final class FormFactorKeys {
    public static final FormFactorKeys INSTANCE = new FormFactorKeys();

    /**
     * The only key here, named FormFactor and shared as one instance.
     */
    private static final PropertyKey formFactorKey = new PropertyKey("FormFactor", null, 2, null);
    public static final int $stable = PropertyKey.$stable;

    private FormFactorKeys() {}

    public final PropertyKey getFormFactorKey() {
        return formFactorKey;
    }
}
