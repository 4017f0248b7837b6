// `AppBarKt.TopAppBar(...)` stands in for Material's
// `TopAppBar(modifier, backgroundColor, contentColor, elevation, contentPadding, content)` (JVM name
// TopAppBar-HsRjFd4, which javac cannot call). Hands the arguments, composer and masks on unchanged.
@file:JvmName("AppBarKt")

package javacompat

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

private val topAppBarMethod = Class.forName("androidx.compose.material.AppBarKt").methods.single {
    it.name.startsWith("TopAppBar-") && it.parameterTypes.first() == Modifier::class.java
}

fun TopAppBar(
    modifier: Modifier?, backgroundColor: Long, contentColor: Long, elevation: Float,
    contentPadding: PaddingValues?, content: Function3<RowScope, Composer, Int, Unit>,
    composer: Composer, changed: Int, defaults: Int,
) {
    topAppBarMethod.invoke(
        null, modifier, backgroundColor, contentColor, elevation, contentPadding, content, composer,
        changed, defaults,
    )
}
