/*
 * Names an experiment variant and keeps three shared instances for control, a and b, with equality
 * that ignores case.
 */
package app.settings5

class Variant(
    val name: String,
) {
    companion object VariantFactory {
        private val controlVariant = Variant("control")
        private val variantA = Variant("a")
        private val variantB = Variant("b")

        fun getVariantA() = variantA
        fun getVariantB() = variantB
        fun getControlVariant() = controlVariant
    }

    override fun equals(other: Any?): Boolean =
        if (other === this) {
            true
        } else if (other !is Variant) {
            super.equals(other)
        } else {
            name.equals(other.name, ignoreCase = true)
        }

    /**
     * Lowercasing keeps hashes consistent with the case-insensitive equals, so "A" and "a" hash
     * alike.
     */
    override fun hashCode(): Int = name.lowercase().hashCode()

    override fun toString(): String = "Variant(name=$name)"
}
