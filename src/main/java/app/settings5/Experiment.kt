/*
 * Holds an experiment's key and variants and resolves the variant in effect; keys built by the
 * factory carry the prefix that the checks below match.
 */
package app.settings5

data class Experiment(
    val key: String,
    val variants: Set<Variant>,
    val description: String? = null,
    val activeVariant: Variant? = null,
    val activeVariantOverride: Variant? = null,
    val owner: TrackingSource = TrackingSource.ALL
) {
    /**
     * Override first, then active, else control: override null and active A gives A.
     */
    val resolvedVariant = activeVariantOverride ?: activeVariant ?: Variant.getControlVariant()

    companion object ExperimentFactory {
        fun create(description: String, owner: TrackingSource, storyNumber: String, variants: Set<Variant>) = Experiment(
            key = "app-ANDROID-$storyNumber",
            variants = variants,
            description = description,
            owner = owner
        )
    }

    val displayName: String by lazy { "${key}_${resolvedVariant.name}" }

    fun isAppAndroid(): Boolean {
        // Case-insensitive, so a lowercase prefix also counts.
        return key.startsWith("app-ANDROID-", true)
    }

    fun isAppOrNapi(): Boolean {
        return isAppAndroid() || key.startsWith("NAPI-", true)
    }
}
