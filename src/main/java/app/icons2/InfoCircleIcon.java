/*
 * Hands out the info-circle ImageVector, built by InfoCircleIconBuilder through kotlin's
 * synchronized lazy on first request and then reused.
 */
package app.icons2;

import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class InfoCircleIcon {
    private static final Lazy infoCircleIconLazy = LazyKt.lazy(InfoCircleIconBuilder.instance);

    public static final ImageVector getInfoCircleIcon() {
        return (ImageVector) infoCircleIconLazy.getValue();
    }
}
