/*
 * Hands out the plus ImageVector, built by PlusIconBuilder through kotlin's synchronized lazy on
 * first request and then reused.
 */
package app.icons2;

import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class PlusIcon {
    private static final Lazy plusIconLazy = LazyKt.lazy(PlusIconBuilder.instance);

    public static final ImageVector getPlusIcon() {
        return (ImageVector) plusIconLazy.getValue();
    }
}
