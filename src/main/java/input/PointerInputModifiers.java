/*
 * Static helpers that chain SuspendPointerInputElement onto a Modifier, keyed by one key, two keys
 * or an array of keys. The helpers also wrap a block in a pointer input node and hold one shared
 * empty input.
 */
package input;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import kotlin.jvm.functions.Function2;

public abstract class PointerInputModifiers {
    /**
     * Built once when the class loads and returned by every call to getEmptyPointerInput.
     */
    private static final EmptyPointerInput emptyPointerInput = new EmptyPointerInput(kotlin.collections.CollectionsKt.n());

    public static final PointerInputHandler pointerInputHandler(Function2 block) {
        // Each call makes a new node around the block, so callers do not share node state.
        return new SuspendPointerInputNode(block);
    }

    public static final EmptyPointerInput getEmptyPointerInput() {
        return emptyPointerInput;
    }

    public static final Modifier suspendPointerInput(Modifier modifier, Object key1, Object key2, Function2 block) {
        // Mask 4 sets the bit of the third slot, the keys array, which is passed as null here.
        return modifier.i(new SuspendPointerInputElement(key1, key2, null, block, 4, null));
    }

    public static final Modifier suspendPointerInput(Modifier modifier, Object key1, Function2 block) {
        // Mask 6 sets the bits of the second and third slots, the two passed as null.
        return modifier.i(new SuspendPointerInputElement(key1, null, null, block, 6, null));
    }

    public static final Modifier suspendPointerInput(Modifier modifier, Object[] keys, Function2 block) {
        // Mask 3 sets the bits of the first two slots, key1 and key2, which are null here; only
        // the array is given.
        return modifier.i(new SuspendPointerInputElement(null, null, keys, block, 3, null));
    }
}
