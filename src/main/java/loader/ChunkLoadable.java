package loader;

import j5.v_2;

import m5.a_2;

import o5.c_2;
import o5.f_2;

public abstract class ChunkLoadable extends BaseLoadable {
    public final long chunkIndex;

    public ChunkLoadable(c_2 dataSource, f_2 dataSpec, v_2 trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, long chunkIndex) {
        // The track type is fixed at 1 for every chunk, whatever the caller's format.
        super(dataSource, dataSpec, 1, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs);
        a_2.e(trackFormat);
        this.chunkIndex = chunkIndex;
    }

    public long getNextChunkIndex() {
        long index = this.chunkIndex;
        // -1 has no successor and maps to -1; any other index maps to index + 1, e.g. 7 gives 8.
        if (index == -1) {
            return -1L;
        }
        return index + 1;
    }
}
