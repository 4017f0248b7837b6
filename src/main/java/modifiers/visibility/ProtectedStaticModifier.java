/*
 * Singleton l1_2 constructed with "protected_static" and true; b() returns its display text and
 * d() returns k1_2.g_2.c.
 */
package modifiers.visibility;

import ej0.k1_2;
import ej0.l1_2;

public final class ProtectedStaticModifier extends l1_2 {
    public static final ProtectedStaticModifier instance = new ProtectedStaticModifier();

    private ProtectedStaticModifier() {
        super("protected_static", true);
    }

    @Override
    public String b() {
        return "protected/*protected static*/";
    }

    @Override
    public l1_2 d() {
        return k1_2.g_2.c;
    }
}
