/*
 * Sealed base for containers, groups and items, each carrying a string id.
 */
package app.analytics2

sealed class M2Element(open val id: String)
