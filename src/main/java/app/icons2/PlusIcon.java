package app.icons2;

import ei0.k_2;
import ei0.l_2;
import v1.d_2;

public abstract class PlusIcon {
    private static final k_2 plusIconLazy = l_2.b(PlusIconBuilder.instance);

    public static final d_2 getPlusIcon() {
        return (d_2) plusIconLazy.getValue();
    }
}
