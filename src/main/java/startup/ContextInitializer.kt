package startup

/**
 * Prepares the app before an activity takes its base context: activities call [start] from
 * attachBaseContext, before their fields are injected.
 */
fun interface ContextInitializer {
    fun start()
}
