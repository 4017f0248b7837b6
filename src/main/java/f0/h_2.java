/*
 * Derives a page window around pagerState. d() is x() minus beyondBoundsPageCount with a floor of
 * 0. e() is the index of the entry y0 picks from A().h() plus the count, capped at C() - 1. For
 * example, x() = 3, a count of 2, index 5 and C() = 7 give 1 and 6.
 */
package f0;

import e2.v0_2;

public final class h_2 implements e0.o_2 {

    private final int b;
    private final a0_2 a;

    public h_2(a0_2 pagerState, int beyondBoundsPageCount) {
        this.a = pagerState;
        this.b = beyondBoundsPageCount;
    }

    @Override
    public int d() {
        return Math.max(0, this.a.x() - this.b);
    }

    @Override
    public int e() {
        return Math.min(a() - 1, ((e_2) kotlin.collections.s_2.y0(this.a.A().h())).getIndex() + this.b);
    }

    @Override
    public int a() {
        return this.a.C();
    }

    @Override
    public boolean c() {
        return !this.a.A().h().isEmpty();
    }

    @Override
    public void b() {
        v0_2 remeasurement = this.a.L();
        // b() does nothing while L() returns null.
        if (remeasurement != null) {
            remeasurement.g();
        }
    }
}
