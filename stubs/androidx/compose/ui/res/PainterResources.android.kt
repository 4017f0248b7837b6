// Stand-in for painterResource(id) (androidx.compose.ui:ui-android, an AAR; Compose desktop reads only
// classpath paths): placeholder art for the drawable resource, sized like the drawable, filled with
// its colour where it is a colour and a light grey otherwise.
@file:JvmName("PainterResources_androidKt")

package androidx.compose.ui.res

import android.graphics.drawable.ColorDrawable
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext

@Composable
fun painterResource(@DrawableRes id: Int): Painter {
    val context = LocalContext.current
    return remember(id, context) {
        val drawable = runCatching { context.getDrawable(id) }.getOrNull()
        val size = if (drawable != null && drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        }
        val color = (drawable as? ColorDrawable)?.let { Color(it.color) } ?: Color(0xFFE0E0E0)
        PlaceholderPainter(size, color)
    }
}

private class PlaceholderPainter(override val intrinsicSize: Size, private val color: Color) : Painter() {
    override fun DrawScope.onDraw() {
        drawRect(color)
    }
}
