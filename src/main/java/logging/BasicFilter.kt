package logging

/**
 * Log priorities, lowest first.
 */
enum class BasicFilter {
    VERBOSE, DEBUG, INFO, WARNING, ERROR, ASSERT
}
