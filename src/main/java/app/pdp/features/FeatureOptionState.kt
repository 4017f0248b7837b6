/*
 * Pairs one option's optional image and display name with its tap behaviour.
 */
package app.pdp.features

data class FeatureOptionState(
    val imageUrl: String?,
    val name: String,
    val optionAction: FeatureOptionAction
)
