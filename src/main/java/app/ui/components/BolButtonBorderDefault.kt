/*
 * Chooses a button's border stroke from its enabled state and an optional checked flag, and hands
 * it to Compose as State. borderStroke picks one of up to three strokes and wraps it with
 * rememberUpdatedState. equals and hashCode cover all four constructor values, so two instances
 * built from equal values compare equal.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState

@Immutable
class BolButtonBorderDefault constructor(private val enabledBorderStroke:BorderStroke,
                                         private val disabledBorderStroke:BorderStroke,
                                         private val checkedBorderStroke: BorderStroke? = null,
                                         private val checked: Boolean? = false) : IconProvider{

    @Composable
    override fun borderStroke(enabled: Boolean): State<BorderStroke> {
        // Disabled wins over checked: with enabled false the disabled stroke is returned even when
        // checked is true.
        val value = if (!enabled){
            disabledBorderStroke
        }
        else {
            // checked is nullable, so null and false both give the enabled stroke; true with no
            // checked stroke also falls back to it.
            if (checked == true){
                checkedBorderStroke ?: enabledBorderStroke
            }
            else enabledBorderStroke
        }
        // rememberUpdatedState keeps one State across recompositions and updates its value, so
        // readers see a new stroke without getting a new State.
        return rememberUpdatedState(value)
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BolButtonBorderDefault) return false

        if (enabledBorderStroke != other.enabledBorderStroke) return false
        if (disabledBorderStroke != other.disabledBorderStroke) return false
        if (checkedBorderStroke != other.checkedBorderStroke) return false
        if (checked != other.checked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = enabledBorderStroke.hashCode()
        result = 31 * result + disabledBorderStroke.hashCode()
        // A null stroke or flag adds 0 here, which matches equals treating two nulls as equal.
        result = 31 * result + (checkedBorderStroke?.hashCode() ?: 0)
        result = 31 * result + (checked?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BolButtonBorderDefault(enabledBorderStroke=$enabledBorderStroke, disabledBorderStroke=$disabledBorderStroke, checkedBorderStroke=$checkedBorderStroke, checked=$checked)"
    }
}
