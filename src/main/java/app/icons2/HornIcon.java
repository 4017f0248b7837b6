package app.icons2;

import ei0.k_2;
import ei0.l_2;
import v1.d_2;

public abstract class HornIcon {
    private static final k_2 hornIconLazy = l_2.b(HornIconBuilder.instance);

    public static final d_2 getHornIcon() {
        return (d_2) hornIconLazy.getValue();
    }
}
