package logging

/**
 * Writes keys and values that go with the next crash report.
 */
interface CrashlyticsKeyLogger {
    fun log(key: String, value: Boolean)
    fun setKey(key: String, value: String)
}
