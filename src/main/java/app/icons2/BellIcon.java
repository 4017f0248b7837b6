/*
 * Exposes the bell ImageVector through a Kotlin lazy delegate: the first getIcon call runs
 * BellFactory.invoke, and later calls return that same vector.
 */
package app.icons2;

public abstract class BellIcon {

    private static final kotlin.Lazy icon$delegate = kotlin.LazyKt.lazy(BellFactory.INSTANCE);

    /**
     * The cast holds because BellFactory.invoke returns androidx.compose.ui.graphics.vector.ImageVector.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector getIcon() {
        return (androidx.compose.ui.graphics.vector.ImageVector) icon$delegate.getValue();
    }
}
