/*
 * Implements Canvas with no fields and only the implicit constructor, so constructing an instance
 * has no side effects. Each of its nineteen overrides ignores its arguments and throws
 * UnsupportedOperationException with no message, before reading or changing anything.
 */
package app.draw;

import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Paint;
import androidx.compose.ui.graphics.Path;

/**
 * Every Canvas method here throws UnsupportedOperationException, so an instance fits where a Canvas is
 * required but fails on the first call. Any method added to Canvas needs a matching throwing
 * override here.
 */
public final class UnsupportedCanvas implements Canvas {
    /**
     * No argument is checked before the throw, so every call fails the same way for any
     * coordinates, including NaN or negative values.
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
    public void d(Path path, int clipOp) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void e(float x, float y) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void g(long center, float radius, Paint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void h() {
        throw new UnsupportedOperationException();
    }

    /**
     * The ImageBitmap and Paint are never read, so passing null still ends in
     * UnsupportedOperationException rather than a NullPointerException.
     */
    @Override
    public void i(ImageBitmap image, long offset, Paint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void k() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void l(float left, float top, float right, float bottom, Paint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void m(float degrees) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void n(float left, float top, float right, float bottom, float radiusX, float radiusY, Paint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void o(long start, long end, Paint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void q() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void r(Path path, Paint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void s(androidx.compose.ui.geometry.Rect bounds, Paint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void t() {
        throw new UnsupportedOperationException();
    }

    /**
     * The matrix array is never read, so its length and contents do not matter; a null array still
     * gets UnsupportedOperationException.
     */
    @Override
    public void u(float[] matrix) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void x(float left, float top, float right, float bottom, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * All six arguments are ignored, including the four long values, and the method has no path
     * that returns normally.
     */
    @Override
    public void y(ImageBitmap image, long srcOffset, long srcSize, long dstOffset, long dstSize, Paint paint) {
        throw new UnsupportedOperationException();
    }
}
