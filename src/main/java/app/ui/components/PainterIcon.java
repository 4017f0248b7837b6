/*
 * Declares createPainter, which takes a filled flag, a composer and a changed mask.
 */
package app.ui.components;

import y0.k_2;
import y0.o3_2;

public interface PainterIcon {
    o3_2 createPainter(boolean filled, k_2 composer, int changed);
}
