// Stand-in for androidx.viewbinding.ViewBinding (viewbinding AAR): a Java interface, as in the
// library, so Kotlin callers read a binding's getRoot() as `root`.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
