/*
 * Abstract base holding a visibility flag and a measure step that returns a list.
 */
package app.particles

import android.graphics.Rect
import app.party.PartyConfig

abstract class ElementLayout {
    abstract val isVisible: Boolean

    abstract fun measure(size: Float, context: PartyConfig, view: Rect): List<*>
}
