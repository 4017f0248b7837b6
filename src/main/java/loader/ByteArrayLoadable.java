/*
 * Loads a whole data spec into a growable byte array in 16384-byte reads, then hands the filled
 * prefix to the subclass's consume. The loader thread runs a() while c() can set a volatile flag
 * at any time. That flag stops the read loop and skips consume. The source is closed in every
 * case, including a failed read.
 */
package loader;

import j5.v_2;

import java.io.IOException;
import java.util.Arrays;

import m5.j0_2;

import o5.c_2;
import o5.f_2;

public abstract class ByteArrayLoadable extends BaseLoadable {
    private byte[] data;
    /**
     * Volatile so that a cancel set by another thread is seen on the next loop check.
     */
    private volatile boolean loadCanceled;

    public ByteArrayLoadable(c_2 dataSource, f_2 dataSpec, int trackType, v_2 trackFormat, int trackSelectionReason, Object trackSelectionData, byte[] initialData) {
        super(dataSource, dataSpec, trackType, trackFormat, trackSelectionReason, trackSelectionData, -9223372036854775807L, -9223372036854775807L);
        // A null initialData is replaced, so data is never null when a() starts.
        this.data = initialData == null ? j0_2.f : initialData;
    }

    /**
     * Keeps at least 16384 free bytes past limit, so the fixed-size read below fits. With length
     * 32768, limit 10000 needs 26384 and nothing happens; limit 20000 needs 36384, so the array
     * grows to 49152.
     */
    private void ensureCapacity(int limit) {
        byte[] current = this.data;
        if (current.length < limit + 16384) {
            this.data = Arrays.copyOf(current, current.length + 16384);
        }
    }

    protected abstract void consume(byte[] data, int limit);

    public byte[] getData() {
        return this.data;
    }

    @Override
    public final void a() throws IOException {
        try {
            this.statsDataSource.f(this.dataSpec);
            int bytesRead = 0;
            int limit = 0;
            // bytesRead starts at 0 so the loop body runs at least once; limit counts only the
            // bytes actually written.
            while (bytesRead != -1 && !this.loadCanceled) {
                ensureCapacity(limit);
                bytesRead = this.statsDataSource.c(this.data, limit, 16384);
                if (bytesRead != -1) {
                    limit += bytesRead;
                }
            }
            // A cancelled load never reaches consume, even when all data was already read.
            if (!this.loadCanceled) {
                consume(this.data, limit);
            }
        } finally {
            // Runs after success, an IOException or a cancel, so the opened source is always
            // handed to o5.e_2.a.
            o5.e_2.a(this.statsDataSource);
        }
    }

    @Override
    public final void c() {
        this.loadCanceled = true;
    }
}
