package app.icons2;

import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class ShareIcon
{
    private static final Lazy lazyIcon = LazyKt.lazy(ShareIconFactory.INSTANCE);

    public static final ImageVector getShareIcon()
    {
        // The cast holds because the factory's invoke always returns a ImageVector; any other value would
        // throw ClassCastException here.
        return (ImageVector) lazyIcon.getValue();
    }
}
