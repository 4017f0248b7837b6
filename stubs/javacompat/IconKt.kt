// Stands in for androidx.compose.material.IconKt's `Icon(ImageVector, ...)` (JVM name Icon-ww6aTOc,
// which javac cannot call): Icon(...). Hands the arguments on to that member unchanged (the tint as
// a packed colour, the composer, $changed and the default mask).
@file:JvmName("IconKt")

package javacompat

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

private val iconOfVector = Class.forName("androidx.compose.material.IconKt").methods
    .single { it.name == "Icon-ww6aTOc" && it.parameterTypes[0] == ImageVector::class.java }

fun Icon(
    imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
    composer: Composer, changed: Int, mask: Int,
) {
    iconOfVector.invoke(null, imageVector, contentDescription, modifier, tint, composer, changed, mask)
}

private val iconOfPainter = Class.forName("androidx.compose.material.IconKt").methods
    .single { it.name == "Icon-ww6aTOc" && it.parameterTypes[0] == androidx.compose.ui.graphics.painter.Painter::class.java }

// Icon(painter, ...) is `Icon(Painter, ...)`, handed on in the same way.
fun Icon(
    painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier?, tint: Long,
    composer: Composer, changed: Int, mask: Int,
) {
    iconOfPainter.invoke(null, painter, contentDescription, modifier, tint, composer, changed, mask)
}
