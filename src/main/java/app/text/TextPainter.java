/*
 * Draws a text layout result onto a canvas. When layoutResult.i() is true and the t_2 check fails,
 * drawing is wrapped in canvas.q() and canvas.h(), with j2_2.j applied to a rectangle the size of
 * the layout. Null decoration, shadow and draw style are replaced by defaults. A brush is drawn
 * through i_2.E with an alpha, and otherwise a color is drawn through i_2.C.
 */
package app.text;

import r1.h2_2;
import r1.j2_2;
import r1.r2_2;
import r1.x3_2;

public final class TextPainter {
    public static final TextPainter INSTANCE = new TextPainter();

    private TextPainter() {
    }

    public final void drawTextLayout(j2_2 canvas, f0_2 layoutResult) {
        int i;
        if (layoutResult.i() && !x2.t_2.e(layoutResult.l().f(), x2.t_2.a.c())) {
            i = 1;
        } else {
            i = 0;
        }
        if (i != 0) {
            // Width and height come from the layout size B(), which sets the rectangle passed to
            // j2_2.j.
            float width = z2.r_2.g(layoutResult.B());
            float height = z2.r_2.f(layoutResult.B());
            q1.h_2 bounds = q1.i_2.b(q1.f_2.b.c(), q1.m_2.a(width, height));
            canvas.q();
            j2_2.j(canvas, bounds, 0, 2, null);
        }
        b0_2 style = layoutResult.l().i().E();
        x2.k_2 decoration = style.s();
        if (decoration == null) {
            decoration = x2.k_2.b.c();
        }
        x3_2 shadow = style.r();
        if (shadow == null) {
            shadow = x3_2.d.a();
        }
        t1.g_2 drawStyle = style.h();
        if (drawStyle == null) {
            drawStyle = t1.j_2.a;
        }
        try {
            h2_2 brush = style.f();
            if (brush != null) {
                // Alpha comes from style.t().b() unless t() is x2.n_2.b_2.b, in which case it is
                // 1.0f.
                float alpha = style.t() != x2.n_2.b_2.b ? style.t().b() : 1.0f;
                i_2.E(layoutResult.w(), canvas, brush, alpha, shadow, decoration, drawStyle, 0, 64, null);
            } else {
                // With no brush, the color comes from style.t().a(), or r2_2.b.a() when t() is
                // x2.n_2.b_2.b.
                long color = style.t() != x2.n_2.b_2.b ? style.t().a() : r2_2.b.a();
                i_2.C(layoutResult.w(), canvas, color, shadow, decoration, drawStyle, 0, 32, null);
            }
        } finally {
            if (i != 0) {
                canvas.h();
            }
        }
    }
}
