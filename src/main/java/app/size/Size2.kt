/*
 * Pairs width and height Dimensions, with a shared constant in which both sides are Undefined.
 */
package app.size

data class Size(val width: Dimension, val height: Dimension) {

    companion object {
        @JvmField
        val UNDEFINED = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
