/*
 * Builds new Object arrays from an array laid out as adjacent key and value slots, and writes only
 * to the new array, never to the input. Each public method delegates to a private one that
 * allocates a resized array and fills it with ArraysKt.copyInto: insert adds two slots, the two
 * removes drop two slots or one, and replace drops two and adds one. extractIndex pulls a five-bit
 * index out of an int.
 */
package collections.pairs;

import kotlin.collections.ArraysKt;

public abstract class ArrayOps {
    public static final Object[] insertPair(Object[] $this$insertPair, int index, Object key, Object value) {
        return insertPairInternal($this$insertPair, index, key, value);
    }

    public static final Object[] removePair(Object[] $this$removePair, int index) {
        return removePairInternal($this$removePair, index);
    }

    public static final Object[] removeElement(Object[] $this$removeElement, int index) {
        return removeElementInternal($this$removeElement, index);
    }

    public static final Object[] replacePairWith(Object[] $this$replacePairWith, int index, int blockStart, jl0.t_2 value) {
        return replacePairInternal($this$replacePairWith, index, blockStart, value);
    }

    public static final int extractIndex(int $this$extractIndex, int shift) {
        // Keeps five bits, so any result lies in 0..31; for example, 96 shifted by 5 gives 3.
        return $this$extractIndex >> shift & 31;
    }

    private static final Object[] insertPairInternal(Object[] $this$insertPairInternal, int index, Object key, Object value) {
        // Example: [k0, v0, k1, v1] with index 2 gives [k0, v0, key, value, k1, v1]; index must
        // lie in 0..length.
        Object[] result = new Object[$this$insertPairInternal.length + 2];
        // Mask 6 leaves the destination offset and start index at zero, so this copies the first
        // index elements unchanged.
        ArraysKt.copyInto$default($this$insertPairInternal, result, 0, 0, index, 6, null);
        ArraysKt.copyInto($this$insertPairInternal, result, index + 2, index, $this$insertPairInternal.length);
        result[index] = key;
        result[index + 1] = value;
        return result;
    }

    private static final Object[] removePairInternal(Object[] $this$removePairInternal, int index) {
        // Removing index 2 from [k0, v0, k1, v1] yields [k0, v0]; an input shorter than two fails
        // here with a negative array size.
        Object[] result = new Object[$this$removePairInternal.length - 2];
        ArraysKt.copyInto$default($this$removePairInternal, result, 0, 0, index, 6, null);
        ArraysKt.copyInto($this$removePairInternal, result, index, index + 2, $this$removePairInternal.length);
        return result;
    }

    private static final Object[] removeElementInternal(Object[] $this$removeElementInternal, int index) {
        // Example: removing index 1 from [a, b, c] gives [a, c].
        Object[] result = new Object[$this$removeElementInternal.length - 1];
        ArraysKt.copyInto$default($this$removeElementInternal, result, 0, 0, index, 6, null);
        ArraysKt.copyInto($this$removeElementInternal, result, index, index + 1, $this$removeElementInternal.length);
        return result;
    }

    // Drops the pair at index and puts value in the slot before blockStart.
    private static final Object[] replacePairInternal(Object[] $this$replacePairInternal, int index, int blockStart, jl0.t_2 value) {
        // Example: [a, b, c, d, e, f] with index 0 and blockStart 5 gives [c, d, e, value, f];
        // blockStart must be at least index plus two.
        Object[] result = new Object[$this$replacePairInternal.length - 1];
        ArraysKt.copyInto$default($this$replacePairInternal, result, 0, 0, index, 6, null);
        ArraysKt.copyInto($this$replacePairInternal, result, index, index + 2, blockStart);
        result[blockStart - 2] = value;
        ArraysKt.copyInto($this$replacePairInternal, result, blockStart - 1, blockStart, $this$replacePairInternal.length);
        return result;
    }
}
