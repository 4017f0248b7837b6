/*
 * Chains two modifiers into one, visiting first's elements before second's in folds and checking
 * both sides in all and any, with short-circuiting.
 */
package ui.modifier

class CombinedModifier(
    private val first: UiModifier,
    private val second: UiModifier,
) : UiModifier {

    /**
     * For first holding A and second holding B, the result is operation(operation(initial, A), B).
     */
    override fun <R> fold(initial: R, operation: (R, UiModifier.Element) -> R) =
        second.fold(first.fold(initial, operation), operation)

    override fun all(predicate: (UiModifier.Element) -> Boolean) =
        first.all(predicate) && second.all(predicate)

    override fun any(predicate: (UiModifier.Element) -> Boolean) =
        first.any(predicate) || second.any(predicate)

    override fun equals(another: Any?) =
        another is CombinedModifier &&
                first == another.first &&
                second == another.second

    override fun hashCode() = first.hashCode() + 31 * second.hashCode()

    /**
     * Prints the elements in fold order, for example "[A, B]".
     */
    override fun toString() =
        "[${fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" }}]"

}
