package app.select.calculator

/** Loads the calculator's content; null when it could not be loaded. */
interface SuspendingLoader {
    suspend fun load(): SelectCalculator?
}
