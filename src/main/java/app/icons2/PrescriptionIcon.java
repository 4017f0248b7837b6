package app.icons2;

import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class PrescriptionIcon
{
    private static final Lazy lazyIcon = LazyKt.lazy(PrescriptionIconFactory.INSTANCE);

    public static final ImageVector getPrescriptionIcon()
    {
        // The cast holds because the factory's invoke always returns a ImageVector; any other value would
        // throw ClassCastException here.
        return (ImageVector) lazyIcon.getValue();
    }
}
