/*
 * Declares an empty sealed root type with no members of its own.
 */
package app.common.state

sealed class SealedStateBase
