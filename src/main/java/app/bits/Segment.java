/*
 * Value type whose final fields are two xc0.b_2 boundaries, a target and a flag. BitSetBuilder
 * reads its boundaries. Equality and hashing cover start, end and target, any of which may be
 * null, through the two null-tolerant helpers.
 */
package app.bits;

/**
 * Segment with a start boundary, end boundary and optional target.
 */
final class Segment {

    /**
     * Null equals only null; otherwise object1's own equals decides.
     */
    private static boolean equalsNullable(final Object object1, final Object object2) {
        if (object1 == null) {
            return object2 == null;
        }
        return object1.equals(object2);
    }

    /**
     * Null hashes to 0, consistent with equalsNullable.
     */
    private static int hashNullable(final Object object) {
        return object == null ? 0 : object.hashCode();
    }

    private final xc0.b_2 start;

    private final xc0.b_2 end;

    private final xc0.c_2 target;

    private final boolean flag;

    Segment(
            final xc0.b_2 start,
            final xc0.b_2 end,
            final xc0.c_2 target,
            final boolean flag) {
        this.start = start;
        this.end = end;
        this.target = target;
        this.flag = flag;
        return;
    }

    xc0.b_2 getStart() {
        return this.start;
    }

    xc0.b_2 getEnd() {
        return this.end;
    }

    xc0.c_2 getTarget() {
        return this.target;
    }

    @Override
    public boolean equals(final Object object) {
        // instanceof also rejects null, so equals(null) returns false.
        if (!(object instanceof Segment)) {
            return false;
        }
        final Segment segment = (Segment) object;
        // flag is left out, so two segments that differ only in flag are equal and hash alike.
        return equalsNullable(this.start, segment.start) && equalsNullable(this.end, segment.end) && equalsNullable(this.target, segment.target);
    }

    /**
     * When this is true, BitSetBuilder writes no end field for the segment.
     */
    public boolean isOpenEnded() {
        return this.end == null;
    }

    @Override
    public int hashCode() {
        // Plain XOR, so equal start and end hashes cancel: start and end hashing to 5 with a null
        // target give 0.
        return (hashNullable(this.start) ^ hashNullable(this.end)) ^ hashNullable(this.target);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("[ ");
        sb.append(this.start);
        sb.append(" , ");
        sb.append(this.end);
        sb.append(" : ");
        // target prints as its c() value, boxed, or as the text null; both boundaries print
        // through their own toString.
        sb.append((this.target == null) ? "null" : Integer.valueOf(this.target.c()));
        sb.append(" ]");
        return sb.toString();
    }
}
