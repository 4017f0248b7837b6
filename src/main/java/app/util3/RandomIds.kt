/*
 * Produces a new random version-4 UUID in its standard hyphenated string form.
 */
package app.util3

import java.util.UUID

fun randomUuid(): String = UUID.randomUUID().toString()
