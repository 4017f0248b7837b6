package delegates

import kotlin.reflect.KProperty

/**
 * Hands a property its delegate when the property is declared with `by`: screens read their
 * arguments through the [Lazy] it gives, on the property's first read.
 */
interface ArgumentDelegateProvider<T> {
    operator fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<T>
}
