package app.icons2;

import ei0.k_2;
import ei0.l_2;
import v1.d_2;

public abstract class MailIcon {
    private static final k_2 mailIconLazy = l_2.b(MailIconBuilder.instance);

    public static final d_2 getMailIcon() {
        return (d_2) mailIconLazy.getValue();
    }
}
