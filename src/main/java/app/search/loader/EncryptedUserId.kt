/*
 * Inline wrapper that gives the fetched user ID string its own type.
 */
package app.search.loader

@JvmInline
internal value class EncryptedUserId(val value: String)
