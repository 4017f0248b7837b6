package savedstate

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadOnlyProperty

/** A property read from the saved state (the screen's arguments) under [key]; reading it when the key is missing throws. */
fun <T> SavedStateHandle.requiredProperty(key: String): ReadOnlyProperty<Any?, T> =
    ReadOnlyProperty { _, _ -> requireNotNull(get<T>(key)) { "Missing saved state value $key" } }
