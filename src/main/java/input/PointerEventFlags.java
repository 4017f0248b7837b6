/*
 * Supplies a default flag value from UiStateFlow.fromValue(0) and tests flags against the mask
 * 0x21.
 */
package input;

public abstract class PointerEventFlags {
    public static final int defaultFlags() {
        return UiStateFlow.fromValue(0);
    }

    public static final boolean hasFlags(int flags) {
        // True when flags shares any set bit with 0x21, e.g. 0x20 or 0x01 give true and 0x02 gives
        // false.
        return (flags & 0x21) != 0;
    }
}
