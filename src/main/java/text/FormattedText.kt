package text

import android.content.Context

/**
 * A text that a screen shows once it has a Context: a literal, a string resource (with its
 * arguments) or a plural by quantity. [format] gives the text in the Context's language.
 */
sealed class FormattedText {

    abstract fun format(context: Context): CharSequence

    object Empty : FormattedText() {
        override fun format(context: Context): CharSequence = ""
    }

    /** A literal text, or the string resource [id] when there is no text; null reads as empty. */
    open class Text(private val text: CharSequence?, private val id: Int = 0) : FormattedText() {
        constructor(id: Int) : this(null, id)

        override fun format(context: Context): CharSequence =
            text ?: if (id != 0) context.getText(id) else ""
    }

    class Plain(text: CharSequence?) : Text(text)

    class Literal(text: CharSequence?) : Text(text)

    /** The string resource [id], filled in with [args] when there are any. */
    open class Resource(val id: Int, vararg val args: Any?) : FormattedText() {
        override fun format(context: Context): CharSequence =
            if (args.isEmpty()) context.getText(id) else context.getString(id, *args)
    }

    class Res(id: Int) : Resource(id)

    class Message(id: Int) : Resource(id)

    class Formatted(id: Int, vararg args: Any?) : Resource(id, *args)

    class Builder(id: Int, vararg args: Any?) : Resource(id, *args)

    /** The plural resource [id] for [quantity], filled in with [args] when there are any. */
    open class Quantity(val id: Int, val quantity: Int, vararg val args: Any?) : FormattedText() {
        override fun format(context: Context): CharSequence =
            if (args.isEmpty()) context.resources.getQuantityText(id, quantity)
            else context.resources.getQuantityString(id, quantity, *args)
    }

    class Plural(id: Int, quantity: Int, vararg args: Any?) : Quantity(id, quantity, *args)

    class WithArgs(id: Int, quantity: Int, vararg args: Any?) : Quantity(id, quantity, *args)

    /** The plural resource [id] for [quantity], filled in with [args], as the PIN entry's attempts left. */
    class Themed(id: Int, quantity: Int, vararg args: Any?) : Quantity(id, quantity, *args)
}
