/*
 * Exposes the switch ImageVector through a Kotlin lazy delegate: the first getIcon call runs
 * SwitchFactory.invoke, and later calls return that same vector.
 */
package app.icons2;

public abstract class SwitchIcon {

    private static final kotlin.Lazy icon$delegate = kotlin.LazyKt.lazy(SwitchFactory.INSTANCE);

    /**
     * The cast holds because SwitchFactory.invoke returns androidx.compose.ui.graphics.vector.ImageVector.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector getIcon() {
        return (androidx.compose.ui.graphics.vector.ImageVector) icon$delegate.getValue();
    }
}
