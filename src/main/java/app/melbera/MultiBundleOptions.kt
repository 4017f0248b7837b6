/*
 * Bundle choices and the one shown selected at first, possibly null.
 */
package app.melbera

data class MultiBundleOptions(
    val options: List<MultiBundleOption>,
    val initialSelected: MultiBundleOption?
)
