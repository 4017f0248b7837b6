package app.icons2;

import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class RulerIcon
{
    private static final Lazy lazyIcon = LazyKt.lazy(RulerIconFactory.INSTANCE);

    public static final ImageVector getRulerIcon()
    {
        // The cast holds because the factory's invoke always returns a ImageVector; any other value would
        // throw ClassCastException here.
        return (ImageVector) lazyIcon.getValue();
    }
}
