package app.geometry;

import q1.f_2;
import q1.g_2;
import q1.h_2;

public abstract class OffsetClamp {
    // Clamps both coordinates of the offset into the bounds of the rectangle.
    public static final long coerceOffset(long j, h_2 bounds) {
        // The minimum check runs first, so it wins if a bound's minimum exceeds its maximum. For
        // example, x = 25 within 10..20 gives 20.
        return g_2.a(f_2.o(j) < bounds.n() ? bounds.n() : f_2.o(j) > bounds.o() ? bounds.o() : f_2.o(j),
                f_2.p(j) < bounds.q() ? bounds.q() : f_2.p(j) > bounds.i() ? bounds.i() : f_2.p(j));
    }
}
