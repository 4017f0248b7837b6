/*
 * Holds an animation spec built once in the constructor, and a() returns either the given offset
 * or 0.
 */
package f0;

final class i_2 implements y.f_2 {

    private final w.i_2 c;
    private final a0_2 b;

    public i_2(a0_2 pagerState) {
        this.b = pagerState;
        this.c = w.j_2.i(0.0f, 0.0f, null, 7, null);
    }

    @Override
    public w.i_2 b() {
        return this.c;
    }

    @Override
    public float a(float offset, float anchor, float closest) {
        // Returns offset unchanged if any condition holds: offset >= closest, a negative offset,
        // anchor <= closest with anchor + offset > closest, or a nonzero pagerState.v(). For
        // example, offset 10, anchor 50, closest 20 and v() = 0 return 0.
        return offset >= closest || offset < 0.0f || anchor <= closest && anchor + offset > closest || Math.abs(this.b.v()) != 0.0f ? offset : 0.0f;
    }
}
