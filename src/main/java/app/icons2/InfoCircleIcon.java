package app.icons2;

import ei0.k_2;
import ei0.l_2;
import v1.d_2;

public abstract class InfoCircleIcon {
    private static final k_2 infoCircleIconLazy = l_2.b(InfoCircleIconBuilder.instance);

    public static final d_2 getInfoCircleIcon() {
        return (d_2) infoCircleIconLazy.getValue();
    }
}
