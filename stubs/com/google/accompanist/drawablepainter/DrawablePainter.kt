// Stand-in for accompanist-drawablepainter's rememberDrawablePainter (com.google.accompanist, an AAR
// that draws on the Android canvas): a painter sized like the drawable that fills it with the
// drawable's colour where it is a colour drawable and a light grey otherwise.
package com.google.accompanist.drawablepainter

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun rememberDrawablePainter(drawable: Drawable?): Painter = remember(drawable) {
    val size = if (drawable != null && drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
        Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
    } else {
        Size.Unspecified
    }
    DrawableColorPainter(size, (drawable as? ColorDrawable)?.let { Color(it.color) } ?: Color(0xFFE0E0E0))
}

private class DrawableColorPainter(override val intrinsicSize: Size, private val color: Color) : Painter() {
    override fun DrawScope.onDraw() {
        drawRect(color)
    }
}
