/*
 * Sealed set of message kinds, each holding a string resource id and format arguments that default
 * to none; MessageDispatcher picks the toast style by subclass.
 */
package app.messages

import androidx.annotation.StringRes

sealed class MessageEvent {
    abstract val messageRes: Int
    abstract val formatArgs: List<Any>

    data class Confirm(@StringRes override val messageRes: Int, override val formatArgs: List<Any> = emptyList()) : MessageEvent()
    data class Info(@StringRes override val messageRes: Int, override val formatArgs: List<Any> = emptyList()) : MessageEvent()
    data class Error(@StringRes override val messageRes: Int, override val formatArgs: List<Any> = emptyList()) : MessageEvent()
}
