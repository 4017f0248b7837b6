/*
 * Implements a2.a_2 for a pagerState and a fixed orientation. D returns the available value passed
 * through a() and wrapped by z2.y_2.b. s0 throws CancellationException when the source matches
 * a2.e_2.a.b() and the orientation's component of available is nonzero; otherwise it returns
 * q1.f_2.b.c(). d1 acts only for sources matching a2.e_2.a.a() while pagerState.v() is nonzero,
 * and in that case reports how much of the available delta pagerState.f consumed.
 */
package f0;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

final class a_2 implements a2.a_2 {

    private final y.s_2 e;
    private final a0_2 d;

    public a_2(a0_2 pagerState, y.s_2 orientation) {
        this.d = pagerState;
        this.e = orientation;
    }

    /**
     * Picks one component of a packed value: q1.f_2.o when the orientation is Horizontal, and
     * q1.f_2.p for any other orientation.
     */
    private final float b(long velocity) {
        float floatValue;
        if(this.e == y.s_2.Horizontal) {
            floatValue = q1.f_2.o(velocity);
        }
        else {
            floatValue = q1.f_2.p(velocity);
        }

        return floatValue;
    }

    @Override
    public Object D(long consumed, long available, Continuation continuation) {
        return z2.y_2.b(this.a(available, this.e));
    }

    public final long a(long velocity, y.s_2 orientation) {
        return orientation == y.s_2.Vertical ? z2.y_2.e(velocity, 0.0f, 0.0f, 2, null) : z2.y_2.e(velocity, 0.0f, 0.0f, 1, null);
    }

    @Override
    public long s0(long consumed, long available, int source) {
        if(a2.e_2.e(source, a2.e_2.a.b()) && this.b(available) != 0.0f) {
            throw new CancellationException();
        }

        return q1.f_2.b.c();
    }

    @Override
    public long d1(long available, int source) {
        float lower;
        if(a2.e_2.e(source, a2.e_2.a.a()) && Math.abs(this.d.v()) > 0.0) {
            // Example with v() = 0.25, D() = 400 and A().c() + A().i() = 420: v0 = 100 and upper =
            // 420 * -1 + 100 = -320, so after reordering lower = -320 and upper = 100. With v() =
            // -0.25 the result is lower = -100 and upper = 320.
            float v0 = this.d.v() * this.d.D();
            float upper = (this.d.A().c() + this.d.A().i()) * (-Math.signum(this.d.v())) + v0;
            // Order the two bounds so that lower <= upper for the clamp below.
            if(this.d.v() <= 0.0f) {
                lower = v0;
            }
            else {
                lower = upper;
                upper = v0;
            }

            // The orientation's component of available is limited to the range; with the first
            // example above, 150 becomes 100.
            float clamped = kotlin.ranges.h_2.l((this.e == y.s_2.Horizontal ? q1.f_2.o(available) : q1.f_2.p(available)), lower, upper);
            // The limited amount is negated, handed to pagerState.f, and that result is negated
            // back to give the consumed amount.
            float consumedDelta = -this.d.f(-clamped);
            // Rebuilds the packed value with consumedDelta in the orientation's slot. The other
            // slot gets q1.f_2.o(available) when Vertical or q1.f_2.p(available) when not
            // Vertical.
            return q1.f_2.h(available, this.e == y.s_2.Horizontal ? consumedDelta : q1.f_2.o(available), this.e != y.s_2.Vertical ? q1.f_2.p(available) : consumedDelta);
        }

        return q1.f_2.b.c();
    }
}
