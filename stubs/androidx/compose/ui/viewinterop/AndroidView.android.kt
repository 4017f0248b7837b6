// Stand-in for androidx.compose.ui.viewinterop.AndroidView (androidx.compose.ui:ui-android, an AAR):
// Compose desktop cannot draw an Android view, so the view is made and updated as on a device, put
// into the hosting ComposeView (so findViewById and fragment containers find it) and laid out at the
// place the layout gives it; in the layout it stands as a box, and a TextView's text (or the shown
// texts of a composite view, its clickable ones taking taps) is drawn as text so screens keep their words.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.FragmentContainerView

@Composable
fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    update: (T) -> Unit = {},
) {
    val context = LocalContext.current
    val host = LocalView.current as? ViewGroup
    val view = remember(context) {
        factory(context).also { made -> if (host != null && made.parent == null) host.addView(made) }
    }
    DisposableEffect(view) {
        onDispose { (view.parent as? ViewGroup)?.removeView(view) }
    }
    update(view)
    Box(modifier.onGloballyPositioned { coordinates ->
        val x = coordinates.positionInRoot().x.toInt()
        val y = coordinates.positionInRoot().y.toInt()
        val width = coordinates.size.width
        val height = coordinates.size.height
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY),
        )
        view.layout(x, y, x + width, y + height)
    }) {
        if (view is TextView) BasicText(view.text.toString())
        // A composite view (an empty state, say) shows the texts of its shown text views, and a
        // clickable one (its button) takes a tap as the view would.
        else if (view is ViewGroup && view !is FragmentContainerView) Column {
            shownTexts(view).forEach { text ->
                BasicText(text.text.toString(), if (text.isClickable) Modifier.clickable { text.performClick() } else Modifier)
            }
        }
    }
}

private fun shownTexts(group: ViewGroup): List<TextView> = (0 until group.childCount).map(group::getChildAt)
    .filter { it.visibility == View.VISIBLE }
    .flatMap { child -> if (child is TextView) listOfNotNull(child.takeIf { it.text.isNotEmpty() }) else if (child is ViewGroup) shownTexts(child) else emptyList() }
