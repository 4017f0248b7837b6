/*
 * Exposes the barcode ImageVector through a Kotlin lazy delegate: the first getIcon call runs
 * BarcodeFactory.invoke, and later calls return that same vector.
 */
package app.icons2;

public abstract class BarcodeIcon {

    private static final kotlin.Lazy icon$delegate = kotlin.LazyKt.lazy(BarcodeFactory.INSTANCE);

    /**
     * The cast holds because BarcodeFactory.invoke returns androidx.compose.ui.graphics.vector.ImageVector.
     */
    public static final androidx.compose.ui.graphics.vector.ImageVector getIcon() {
        return (androidx.compose.ui.graphics.vector.ImageVector) icon$delegate.getValue();
    }
}
