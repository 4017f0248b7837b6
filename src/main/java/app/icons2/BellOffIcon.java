/*
 * Exposes the slashed-bell vector through a Kotlin lazy value, so BellOffIconFactory builds it
 * once, on the first getIcon call.
 */
package app.icons2;

import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class BellOffIcon {

    // Built on first access.
    private static final Lazy iconLazy = LazyKt.lazy(BellOffIconFactory.INSTANCE);

    public static final ImageVector getIcon() {
        return (ImageVector)iconLazy.getValue();
    }
}
