package actions

/**
 * An action a server-driven page asks for (analytics, a dialog, a wish-list change); nothing
 * happens until execute runs.
 */
interface Action {
    fun execute()
}
