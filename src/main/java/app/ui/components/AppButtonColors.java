/*
 * Declares b, which takes the enabled flag, a composer and a changed mask; the button color
 * holders built in AppButtonDefaults are returned as this type.
 */
package app.ui.components;

import n0.i_2;
import y0.k_2;
import y0.o3_2;

public interface AppButtonColors extends i_2 {
    @Override
    o3_2 b(boolean enabled, k_2 composer, int changed);
}
