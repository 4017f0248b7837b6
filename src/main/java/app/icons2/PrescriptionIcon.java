package app.icons2;

import ei0.k_2;
import ei0.l_2;
import v1.d_2;

public abstract class PrescriptionIcon
{
    private static final k_2 lazyIcon = l_2.b(PrescriptionIconFactory.INSTANCE);

    public static final d_2 getPrescriptionIcon()
    {
        // The cast holds because the factory's invoke always returns a d_2; any other value would
        // throw ClassCastException here.
        return (d_2) lazyIcon.getValue();
    }
}
