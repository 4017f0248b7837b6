package app.locale

/**
 * Wraps a [BottomSheetUi] handle; equality, hash code and string form all use the handle's text.
 */
class Token constructor(val handle: BottomSheetUi) {
    constructor(s: String) : this(ActivityResultHelper.getInstance().handleFor(s))

    val text: String get() = handle.asString()

    /**
     * Equality uses the handle's text, so different handles with equal text are equal and hash
     * alike.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is Token) return false
        if (this === other) return true
        return text == other.text
    }

    override fun hashCode(): Int = text.hashCode()

    override fun toString(): String = text

    companion object
}
