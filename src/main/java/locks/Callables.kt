/*
 * Lets both providers be called with an object and property, which are ignored.
 */
package locks

import kotlin.reflect.KProperty

operator fun <R> ValueProvider<R>.invoke(
    o: Any?,
    p: KProperty<*>
): R = invoke()

operator fun <R> ValueSource<R>.invoke(
    o: Any?,
    p: KProperty<*>
): R = invoke()
