package input;

import androidx.compose.ui.e_2;
import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement;

public abstract class PointerHoverIconModifiers {
    public static final e_2 pointerHoverIcon(e_2 modifier, PointerIcons icon, boolean overrideDescendants) {
        return modifier.i(new PointerHoverIconModifierElement(icon, overrideDescendants));
    }

    // Bit 2 of the mask selects the default for overrideDescendants.
    public static e_2 pointerHoverIcon(e_2 modifier, PointerIcons icon, boolean overrideDescendants, int mask, Object marker) {
        // A set bit 2 discards the passed overrideDescendants and uses false. The marker is never
        // read.
        if ((mask & 2) != 0) {
            overrideDescendants = false;
        }
        return pointerHoverIcon(modifier, icon, overrideDescendants);
    }
}
