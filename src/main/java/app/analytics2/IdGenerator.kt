package app.analytics2

/**
 * Makes the id parts of M2 containers, groups and items (UuidIdGenerator).
 */
interface IdGenerator {
    fun generate(): String
}
