package app.icons2;

import ei0.k_2;
import ei0.l_2;
import v1.d_2;

public abstract class MenuIcon {
    private static final k_2 menuIconLazy = l_2.b(MenuIconBuilder.instance);

    public static final d_2 getMenuIcon() {
        return (d_2) menuIconLazy.getValue();
    }
}
