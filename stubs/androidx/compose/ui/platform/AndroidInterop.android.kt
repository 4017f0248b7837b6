// Stand-in for Compose's Android view-interop members (androidx.compose.ui:ui-android, an AAR):
// ViewRootForInspector and rememberNestedScrollInteropConnection. With no Android view system to
// share nested scrolls with, the connection consumes nothing.
package androidx.compose.ui.platform

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

interface ViewRootForInspector {
    val subCompositionView: AbstractComposeView? get() = null
    val viewRoot: View? get() = null
}

@Composable
fun rememberNestedScrollInteropConnection(): NestedScrollConnection = remember { object : NestedScrollConnection {} }
