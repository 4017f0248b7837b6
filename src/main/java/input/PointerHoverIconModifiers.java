/*
 * Chains a PointerHoverIconModifierElement that carries the icon and the override choice onto a
 * Modifier. The mask overload settles overrideDescendants before it delegates.
 */
package input;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement;

public abstract class PointerHoverIconModifiers {
    public static final Modifier pointerHoverIcon(Modifier modifier, PointerIcons icon, boolean overrideDescendants) {
        return modifier.i(new PointerHoverIconModifierElement(icon, overrideDescendants));
    }

    // Bit 2 of the mask selects the default for overrideDescendants.
    public static Modifier pointerHoverIcon(Modifier modifier, PointerIcons icon, boolean overrideDescendants, int mask, Object marker) {
        // For example, mask 3 has the 2 bit set, so a passed true becomes false, while mask 1
        // keeps the caller's value.
        if ((mask & 2) != 0) {
            overrideDescendants = false;
        }
        return pointerHoverIcon(modifier, icon, overrideDescendants);
    }
}
