/*
 * Text helpers that add a span at the end of the text, find the line for an offset and decide
 * hyphenation. The public map methods turn x2 style ints into plain int codes through private
 * comparison chains, and each chain returns 0 for unmatched input. Some map methods delegate to a
 * private chain with a different name, so callers should check which chain they reach.
 */
package app.text;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;

import n2.u0_2;

public abstract class TextUtils2 {
    public static final CharSequence decorateText(CharSequence charSequence) {
        return applyEndSpan(charSequence);
    }

    public static final int lineForOffset(u0_2 layout, int i) {
        return findLineForOffset(layout, i);
    }

    public static final boolean shouldHyphenate(TextStyle2 textStyle2, boolean z) {
        return computeHyphenate(textStyle2, z);
    }

    /**
     * Empty text is returned unchanged, since the span position length - 1 would be -1.
     * Non-Spannable input is copied into a SpannableString, so callers must use the returned
     * value. For "abc", the span goes at start 2 and end 2.
     */
    private static final CharSequence applyEndSpan(CharSequence charSequence) {
        Spannable spannable;
        if (charSequence.length() == 0) {
            return charSequence;
        }
        if (charSequence instanceof Spannable) {
            spannable = (Spannable) charSequence;
        } else {
            spannable = new SpannableString(charSequence);
        }
        v2.d_2.u(spannable, new p2.c_2(), spannable.length() - 1, spannable.length() - 1);
        return spannable;
    }

    /**
     * Returns the first line whose k(line) is greater than i, or l() when none is. For example,
     * with l()=3, k values 5, 10, 20 and i=12 the result is 2, and i=25 gives 3.
     */
    private static final int findLineForOffset(u0_2 layout, int i) {
        int l = layout.l();
        int i2 = 0;
        while (true) {
            if (i2 >= l) {
                i2 = -1;
                break;
            } else if (layout.k(i2) > i) {
                break;
            } else {
                i2++;
            }
        }
        return i2 == -1 ? layout.l() : i2;
    }

    private static final boolean computeHyphenate(TextStyle2 textStyle2, boolean z) {
        // False when z is false, or when w() equals z2.w_2.f(0) or z2.v_2.b.a().
        if (!z || z2.v_2.e(textStyle2.w(), z2.w_2.f(0)) || z2.v_2.e(textStyle2.w(), z2.v_2.b.a())) {
            return false;
        }
        // Otherwise true unless F() matches one of the three listed x2.j_2.b values.
        return (x2.j_2.k(textStyle2.F(), x2.j_2.b.g()) || x2.j_2.k(textStyle2.F(), x2.j_2.b.f()) || x2.j_2.k(textStyle2.F(), x2.j_2.b.c())) ? false : true;
    }

    /**
     * Maps d to 3, e to 4, a to 2, f to 0 and b to 1; any other value gives 0.
     */
    private static final int toBreakStrategy(int i) {
        if (x2.j_2.k(i, x2.j_2.b.d())) {
            return 3;
        }
        if (x2.j_2.k(i, x2.j_2.b.e())) {
            return 4;
        }
        if (x2.j_2.k(i, x2.j_2.b.a())) {
            return 2;
        }
        if (x2.j_2.k(i, x2.j_2.b.f())) {
            return 0;
        }
        return !x2.j_2.k(i, x2.j_2.b.b()) ? 0 : 1;
    }

    /**
     * Maps c to 0, b to 1 and a to 2; any other value gives 0.
     */
    private static final int toHyphenStrategy(int i) {
        if (x2.f_2.b_2.e(i, x2.f_2.b_2.a.c())) {
            return 0;
        }
        if (x2.f_2.b_2.e(i, x2.f_2.b_2.a.b())) {
            return 1;
        }
        return !x2.f_2.b_2.e(i, x2.f_2.b_2.a.a()) ? 0 : 2;
    }

    private static final int toLineBreakStyle(int i) {
        if (x2.e_2.g(i, x2.e_2.b.a())) {
            // a gives 2 when SDK_INT is 32 or below and 4 above; for example, SDK 33 gives 4. b
            // and every other value give 0.
            return Build.VERSION.SDK_INT <= 32 ? 2 : 4;
        } else if (!x2.e_2.g(i, x2.e_2.b.b())) {
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Maps a to 0, b to 1, c to 2 and d to 3; any other value gives 0.
     */
    private static final int toLineBreakWordStyle(int i) {
        if (x2.f_2.c_2.f(i, x2.f_2.c_2.a.a())) {
            return 0;
        }
        if (x2.f_2.c_2.f(i, x2.f_2.c_2.a.b())) {
            return 1;
        }
        if (x2.f_2.c_2.f(i, x2.f_2.c_2.a.c())) {
            return 2;
        }
        return !x2.f_2.c_2.f(i, x2.f_2.c_2.a.d()) ? 0 : 3;
    }

    /**
     * Maps a to 0 and b to 1; any other value gives 0.
     */
    private static final int toJustificationMode(int i) {
        if (x2.f_2.d_2.d(i, x2.f_2.d_2.a.a())) {
            return 0;
        }
        return !x2.f_2.d_2.d(i, x2.f_2.d_2.a.b()) ? 0 : 1;
    }

    public static final int mapBreakStrategy(int i) {
        return toBreakStrategy(i);
    }

    public static final int mapHyphenationFrequency(int i) {
        // Delegates to toLineBreakWordStyle, so results follow that chain.
        return toLineBreakWordStyle(i);
    }

    public static final int mapJustificationMode(int i) {
        return toJustificationMode(i);
    }

    public static final int mapLineBreakStyle(int i) {
        // Delegates to toHyphenStrategy, so results follow that chain.
        return toHyphenStrategy(i);
    }

    public static final int mapLineBreakWordStyle(int i) {
        // Delegates to toLineBreakStyle, so the result depends on SDK_INT.
        return toLineBreakStyle(i);
    }
}
