/*
 * Provides IdGenerator ids as random version 4 UUID strings.
 */
package app.analytics2

import java.util.UUID

internal class UuidIdGenerator : IdGenerator {
    override fun generate(): String {
        return UUID.randomUUID().toString()
    }
}
