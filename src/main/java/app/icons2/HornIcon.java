/*
 * Hands out the horn ImageVector, which kotlin's synchronized lazy builds via HornIconBuilder on
 * the first getHornIcon call and then reuses.
 */
package app.icons2;

import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class HornIcon {
    private static final Lazy hornIconLazy = LazyKt.lazy(HornIconBuilder.instance);

    public static final ImageVector getHornIcon() {
        return (ImageVector) hornIconLazy.getValue();
    }
}
