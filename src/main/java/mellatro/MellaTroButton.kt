package mellatro

import mellatro.model.ButtonAppearance

/**
 * One call-to-action of a MellaTro, linking to absoluteUrl.
 */
data class MellaTroButton(
    val title: String,
    val absoluteUrl: String,
    val appearance: ButtonAppearance,
)
