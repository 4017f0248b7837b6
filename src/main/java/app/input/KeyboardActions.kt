package app.input

/**
 * Callbacks for the IME actions of a text field, run by [KeyboardActionHandler].
 *
 * @param onDone Called when the user presses the Done action.
 * @param onGo Called when the user presses the Go action.
 * @param onNext Called when the user presses the Next action (Default behaviour is moving the focus).
 * @param onPrevious Called when the user presses the Previous action.
 * @param onSearch Called when the user presses the Search action.
 * @param onSend Called when the user presses the Send action.
 */
class KeyboardActions(
    val onDone: ((KeyboardActionHandler) -> Unit)? = null,
    val onGo: ((KeyboardActionHandler) -> Unit)? = null,
    val onNext: ((KeyboardActionHandler) -> Unit)? = null,
    val onPrevious: ((KeyboardActionHandler) -> Unit)? = null,
    val onSearch: ((KeyboardActionHandler) -> Unit)? = null,
    val onSend: ((KeyboardActionHandler) -> Unit)? = null,
) {
    /**
     * Instances are equal only when all six callbacks are equal, so new lambda objects created on
     * each call usually make instances unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyboardActions) return false
        return onDone == other.onDone &&
                onGo == other.onGo &&
                onNext == other.onNext &&
                onPrevious == other.onPrevious &&
                onSearch == other.onSearch &&
                onSend == other.onSend
    }

    /**
     * Matches equals: the same six fields, with null counted as 0, combined with multiplier 31.
     */
    override fun hashCode(): Int {
        var result = onDone?.hashCode() ?: 0
        result = 31 * result + (onGo?.hashCode() ?: 0)
        result = 31 * result + (onNext?.hashCode() ?: 0)
        result = 31 * result + (onPrevious?.hashCode() ?: 0)
        result = 31 * result + (onSearch?.hashCode() ?: 0)
        result = 31 * result + (onSend?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * A shared instance with no callbacks, so every action runs its default behaviour.
         */
        @JvmStatic
        val DEFAULT = KeyboardActions()
    }
}
