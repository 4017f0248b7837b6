/*
 * A read-write delegate that stores any value and runs the invalidator callback whenever a
 * different value is assigned.
 */
package app.delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class InvalidatingProperty(
        private var value: Any?,
        private val invalidator: () -> Unit
) : ReadWriteProperty<Any?, Any?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // Compares with equals, so assigning an equal value, or null over null, does not trigger
        // the callback.
        if (this.value != value) {
            this.value = value
            invalidator()
        }
    }
}
