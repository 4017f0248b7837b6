package ui.modifier

abstract class AbstractModifierList(
    var limit: Int = Int.MAX_VALUE,
    val inspectable: Boolean = false,
) :
    BasketButtonStateHolder {

    /**
     * describe() prints these in insertion order, so A and B become "  A,\n  B".
     */
    val elements = mutableListOf<Any>()

    // One element per line, each line indented by two spaces.
    protected fun describe() = elements.joinToString(separator = ",\n").prependIndent(indent = "  ")
}
