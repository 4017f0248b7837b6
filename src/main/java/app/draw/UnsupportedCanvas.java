package app.draw;

import r1.d3_2;
import r1.j2_2;
import r1.l3_2;
import r1.n3_2;

/**
 * Every j2_2 method here throws UnsupportedOperationException, so an instance fits where a j2_2 is
 * required but fails on the first call. Any method added to j2_2 needs a matching throwing
 * override here.
 */
public final class UnsupportedCanvas implements j2_2 {
    /**
     * Arguments are never inspected before throwing, so null paths, images or paints and invalid
     * bounds all give the same exception.
     */
    @Override
    public void b(float left, float top, float right, float bottom, int clipOp) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void c(float x, float y) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void d(n3_2 path, int clipOp) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void e(float x, float y) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void g(long center, float radius, l3_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void h() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void i(d3_2 image, long offset, l3_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void k() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void l(float left, float top, float right, float bottom, l3_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void m(float degrees) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void n(float left, float top, float right, float bottom, float radiusX, float radiusY, l3_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void o(long start, long end, l3_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void q() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void r(n3_2 path, l3_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void s(q1.h_2 bounds, l3_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void t() {
        throw new UnsupportedOperationException();
    }

    /**
     * The matrix array is neither read nor kept.
     */
    @Override
    public void u(float[] matrix) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void x(float left, float top, float right, float bottom, float startAngle, float sweepAngle, boolean useCenter, l3_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void y(d3_2 image, long srcOffset, long srcSize, long dstOffset, long dstSize, l3_2 paint) {
        throw new UnsupportedOperationException();
    }
}
