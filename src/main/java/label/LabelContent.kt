package label

import app.ui.components.IconData

/** Text and optional icon of a simple or promotion label. */
sealed class LabelContent {
    abstract val text: String
    abstract val icon: IconData?

    data class Simple(override val text: String, override val icon: IconData? = null) : LabelContent()

    data class Promo(override val text: String, override val icon: IconData? = null) : LabelContent()
}
