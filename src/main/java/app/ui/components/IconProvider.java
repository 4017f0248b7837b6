/*
 * Declares createPainter, which takes an active flag, a composer and a changed mask.
 */
package app.ui.components;

import y0.k_2;
import y0.o3_2;

public interface IconProvider {
    o3_2 createPainter(boolean active, k_2 composer, int changed);
}
