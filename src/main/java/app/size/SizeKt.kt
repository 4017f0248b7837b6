/*
 * Uses data-class equality, so only a size whose sides are both Undefined counts as undefined.
 */
package app.size

val Size.isUndefined: Boolean get() = this == Size.UNDEFINED
