package app.icons2;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class AlertTriangleIcon {
    // The icon is built on first access and cached.
    private static final Lazy lazyIcon = LazyKt.lazy(AlertTriangleInit.INSTANCE);

    /**
     * Returns one shared instance; Kotlin's default lazy runs the initializer only once, even
     * across threads.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector getAlertTriangle() {
        return (androidx.compose.ui.graphics.vector.ImageVector) lazyIcon.getValue();
    }
}
