// Stand-in for com.google.firebase.components (firebase-components AAR): components a registrar
// offers, each made by a factory from a container.
package com.google.firebase.components

interface ComponentContainer {
    fun <T> get(anInterface: Class<T>): T?
}

fun interface ComponentFactory<T> {
    fun create(container: ComponentContainer): T
}

class Component<T> private constructor(
    private val name: String?,
    val providedInterfaces: Set<Class<in T>>,
    private val factory: ComponentFactory<T>,
) {
    fun getName(): String? = name

    fun getFactory(): ComponentFactory<T> = factory

    fun withFactory(factory: ComponentFactory<T>): Component<T> = Component(name, providedInterfaces, factory)

    companion object {
        // The real Component.of takes a ready instance, not a name and factory; other components
        // come from builder().
        @JvmStatic
        fun <T> of(name: String?, anInterface: Class<T>, factory: ComponentFactory<T>): Component<T> =
            Component(name, setOf(anInterface), factory)
    }
}

interface ComponentRegistrar {
    fun getComponents(): List<Component<*>>
}

fun interface ComponentRegistrarProcessor {
    fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>>
}
