/*
 * Hands out the menu ImageVector, built by MenuIconBuilder through kotlin's synchronized lazy on
 * first request and then reused.
 */
package app.icons2;

import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class MenuIcon {
    private static final Lazy menuIconLazy = LazyKt.lazy(MenuIconBuilder.instance);

    public static final ImageVector getMenuIcon() {
        return (ImageVector) menuIconLazy.getValue();
    }
}
