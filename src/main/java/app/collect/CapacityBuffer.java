/*
 * Abstract buffer with a capacity hook, a size and raw storage, plus a static helper that fills in
 * a missing capacity argument before it delegates to ensureCapacity.
 */
package app.collect;

public abstract class CapacityBuffer {
    public abstract void ensureCapacity(int value);

    public abstract int size() ;

    // Bit 0 of the mask selects the default capacity of size() + 1.
    public static void ensureCapacity$default(CapacityBuffer buffer, int capacity, int mask, Object marker) {
        // A non-null marker is rejected with UnsupportedOperationException. Otherwise, mask 1 with
        // size() 4 calls ensureCapacity(5), and mask 0 passes capacity through unchanged; other
        // mask bits are ignored.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ensureCapacity");
        }
        if ((mask & 1) != 0) {
            capacity = buffer.size() + 1;
        }
        buffer.ensureCapacity(capacity);
    }



    public abstract Object getStorage();
}
