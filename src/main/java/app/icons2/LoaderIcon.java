/*
 * Hands out the loader ImageVector, built by LoaderIconBuilder through kotlin's synchronized lazy
 * on first request and then reused.
 */
package app.icons2;

import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class LoaderIcon {
    private static final Lazy loaderIconLazy = LazyKt.lazy(LoaderIconBuilder.instance);

    public static final ImageVector getLoaderIcon() {
        return (ImageVector) loaderIconLazy.getValue();
    }
}
