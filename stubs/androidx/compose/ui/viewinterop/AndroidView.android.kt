// Stand-in for androidx.compose.ui.viewinterop.AndroidView (androidx.compose.ui:ui-android, an AAR):
// Compose desktop cannot draw an Android view, so the view is made and updated as on a device and
// stands in the layout as a box; a TextView's text is drawn as text so screens keep their words.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

@Composable
fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    update: (T) -> Unit = {},
) {
    val context = LocalContext.current
    val view = remember(context) { factory(context) }
    update(view)
    Box(modifier) {
        if (view is TextView) BasicText(view.text.toString())
    }
}
