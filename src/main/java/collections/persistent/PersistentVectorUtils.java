/*
 * Bit helpers: indexOffset keeps five bits after a right shift, giving a range of 0 to 31.
 */
package collections.persistent;

import app.collections.ImmutableList;

public abstract class PersistentVectorUtils {
    public static final int indexOffset(int $this$indexOffset, int index) {
        return ($this$indexOffset >> index) & 0x1f;
    }

    public static final int trailingIndex(int size) {
        // Rounds size - 1 down to a multiple of 32; for example, size 70 gives 69 & -32 = 64.
        return (size - 1) & -32;
    }

    public static final ImmutableList emptyNode() {
        return SmallPersistentVector.Companion.getEmpty();
    }
}
