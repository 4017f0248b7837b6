/*
 * The first getContentIfNotHandled call returns the value, and every later call returns null.
 */
package lifecycle.events

// Wraps a value that should be consumed only once.
open class Event2<out T>(private val content: T) {

    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else {
        hasBeenHandled = true
        content
    }

    /**
     * Equality and the hash both include the handled flag, so the same event's equality and hash
     * change once it has been consumed.
     */
    override fun equals(other: Any?) = when (other === this) {
        true -> true
        else -> javaClass == other?.javaClass
                && content == (other as Event2<*>).content
                && this.hasBeenHandled == other.hasBeenHandled
    }

    override fun hashCode() = 31 * (content?.hashCode() ?: 0) + hasBeenHandled.hashCode()
}
