/*
 * Hands out the mail ImageVector, built by MailIconBuilder through kotlin's synchronized lazy on
 * first request and then reused.
 */
package app.icons2;

import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class MailIcon {
    private static final Lazy mailIconLazy = LazyKt.lazy(MailIconBuilder.instance);

    public static final ImageVector getMailIcon() {
        return (ImageVector) mailIconLazy.getValue();
    }
}
