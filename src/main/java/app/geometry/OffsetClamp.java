package app.geometry;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Rect;

public abstract class OffsetClamp {
    // Clamps both coordinates of the offset into the bounds of the rectangle.
    public static final long coerceOffset(long j, Rect bounds) {
        // The minimum check runs first, so it wins if a bound's minimum exceeds its maximum. For
        // example, x = 25 within 10..20 gives 20.
        return OffsetKt.Offset(Offset.o(j) < bounds.n() ? bounds.n() : Offset.o(j) > bounds.o() ? bounds.o() : Offset.o(j),
                Offset.p(j) < bounds.q() ? bounds.q() : Offset.p(j) > bounds.i() ? bounds.i() : Offset.p(j));
    }
}
