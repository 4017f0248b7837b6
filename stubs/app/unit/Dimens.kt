// Stands in for app.unit.Dimens, the decompiler's name for Compose's Dp constructor (Int.dp in
// androidx.compose.ui.unit). Java sees a Dp as its Float value, so dp() hands back that value.
package app.unit

import androidx.compose.ui.unit.dp

object Dimens {
    @JvmStatic
    fun dp(value: Int): Float = value.dp.value
}
