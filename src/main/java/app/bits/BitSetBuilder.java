/*
 * Writes each segment boundary as a 12-bit field, most significant bit first. It calls m on the
 * oc0.a_2 at the running index of every 1 bit. The first segment gives only its end; each later
 * segment gives its start, then its end when present.
 */
package app.bits;

import java.util.List;

abstract class BitSetBuilder {

    static oc0.a_2 buildBitSet(final List segments) {
        final int nrOfBoundaries = segments.size() << 1;
        // Example: three segments give 5 fields and 60 bits, or 4 fields and 48 bits when the last
        // end is null. The count only matches if no end other than the last is null.
        final int nrOfBits = (((Segment) segments.get(segments.size() - 1)).getEnd() == null) ? nrOfBoundaries - 2 : nrOfBoundaries - 1;
        final oc0.a_2 bits = new oc0.a_2(nrOfBits * 12);
        int i = 0;
        // Requires a non-empty list whose first segment has a non-null end; that segment's start
        // is never written.
        final int firstOriginalBoundary = ((Segment) segments.get(0)).getEnd().b();
        for (int m = 11; m >= 0; m--) {
            if ((firstOriginalBoundary & (1 << m)) != 0) {
                bits.m(i);
            }
            i++;
        }
        for (int k = 1; k < segments.size(); k++) {
            final Segment nextSegment = (Segment) segments.get(k);
            final int nextBoundary = nextSegment.getStart().b();
            for (int j = 11; j >= 0; j--) {
                if ((nextBoundary & (1 << j)) != 0) {
                    bits.m(i);
                }
                i++;
            }
            if (nextSegment.getEnd() != null) {
                final int secondBoundary = nextSegment.getEnd().b();
                for (int n = 11; n >= 0; n--) {
                    if ((secondBoundary & (1 << n)) != 0) {
                        bits.m(i);
                    }
                    i++;
                }
            }
        }
        return bits;
    }
}
