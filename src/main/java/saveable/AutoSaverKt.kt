/*
 * Builds Compose Savers from plain functions and provides one shared saver that stores and
 * restores values unchanged.
 */
package saveable

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

public fun createSaver(
    saveFn: (scope: SaverScope, value: Any) -> Any?,
    restoreFn: (value: Any) -> Any?,
): Saver<Any, Any> = object : Saver<Any, Any> {
    override fun SaverScope.save(value: Any): Any? = saveFn(this, value)
    override fun restore(value: Any): Any? = restoreFn(value)
}

private val autoSaver = createSaver({ _, value -> value }, { it })

/**
 * The unchecked cast reuses the single autoSaver for every T.
 */
fun <T : Any> getAutoSaver(): Saver<T, Any> = autoSaver as Saver<T, Any>
