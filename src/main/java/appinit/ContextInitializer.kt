package appinit

/**
 * Work that must be done before an activity's base context is attached.
 */
fun interface ContextInitializer {
    fun initialize()
}
