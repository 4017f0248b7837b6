/*
 * Provides property delegates that keep ViewModel fields in a SavedStateHandle. They differ in how
 * a missing key is handled: the required variant throws, the plain variant returns a default
 * without storing it, and the handle extension stores its default.
 */
package lifecycle.events

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T : Any> requiredSavedStateProperty(savedStateHandle: SavedStateHandle, key: String): ReadWriteProperty<ViewModel, T> {
    return object : ReadWriteProperty<ViewModel, T> {
        override fun getValue(thisRef: ViewModel, property: KProperty<*>): T {
            // The required variant always uses the explicit key, never the property name. An
            // absent entry or a stored null throws NullPointerException naming the key.
            return savedStateHandle.get<T>(key) ?: throw NullPointerException("Missing argument $key in $savedStateHandle")
        }

        override fun setValue(thisRef: ViewModel, property: KProperty<*>, value: T) {
            savedStateHandle.set(key, value)
        }

    }
}

// Without a key, the property's own name is used as the key.
@Suppress("UNCHECKED_CAST")
fun <T> savedStateProperty(
    savedStateHandle: SavedStateHandle,
    key: String? = null,
    defaultValue: T,
): ReadWriteProperty<ViewModel, T> {
    return object : ReadWriteProperty<ViewModel, T> {
        override fun getValue(thisRef: ViewModel, property: KProperty<*>): T {
            val propertyKey = key ?: property.name

            // The cast is unchecked, so a stored value of the wrong type is not caught here and
            // fails later where it is used. A stored null falls through to defaultValue, so
            // setting the property to null reads back as the default.
            return savedStateHandle.get<Any?>(propertyKey) as T ?: defaultValue
        }

        override fun setValue(thisRef: ViewModel, property: KProperty<*>, value: T) {
            savedStateHandle.set(key ?: property.name, value)
        }

    }
}

// Like savedStateProperty, but the default is written into the handle on first read, so it is
// kept through process death.
@Suppress("UNCHECKED_CAST")
fun <T> SavedStateHandle.savedStatePropertyWithDefaults(
    key: String? = null,
    defaultValue: T,
): ReadWriteProperty<ViewModel, T> {
    val handle = this
    return object : ReadWriteProperty<ViewModel, T> {
        override fun getValue(thisRef: ViewModel, property: KProperty<*>): T {
            val propertyKey = key ?: property.name
            // contains is checked rather than null, so an explicitly stored null is returned as
            // null and not replaced by the default.
            if (!handle.contains(propertyKey)) handle[propertyKey] = defaultValue
            return handle.get<Any?>(propertyKey) as T
        }

        override fun setValue(thisRef: ViewModel, property: KProperty<*>, value: T) {
            handle[key ?: property.name] = value
        }
    }
}
