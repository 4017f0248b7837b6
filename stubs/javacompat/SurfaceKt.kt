// `SurfaceKt.Surface(...)` stands in for androidx.compose.material.SurfaceKt's non-clickable
// `Surface(...)` (JVM name Surface-F-jzlyU, which javac cannot call). Hands the arguments on
// to that member unchanged (colours packed, elevation as a raw Dp float, the composer, $changed and
// the default mask).
@file:JvmName("SurfaceKt")

package javacompat

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

private val surface = Class.forName("androidx.compose.material.SurfaceKt").methods
    .single { it.name == "Surface-F-jzlyU" }

fun Surface(
    modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, border: BorderStroke?,
    elevation: Float, content: Function2<*, *, *>, composer: Composer, changed: Int, mask: Int,
) {
    surface.invoke(null, modifier, shape, color, contentColor, border, elevation, content, composer, changed, mask)
}
