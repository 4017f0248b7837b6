package app.icons2;

import ei0.k_2;
import ei0.l_2;
import v1.d_2;

public abstract class LoaderIcon {
    private static final k_2 loaderIconLazy = l_2.b(LoaderIconBuilder.instance);

    public static final d_2 getLoaderIcon() {
        return (d_2) loaderIconLazy.getValue();
    }
}
