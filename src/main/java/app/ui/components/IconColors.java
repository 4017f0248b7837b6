/*
 * Three icon color lookups, for the disabled, empty and filled states, each taking enabled and
 * filled flags plus a composer and a changed mask.
 */
package app.ui.components;

import y0.k_2;
import y0.o3_2;

public interface IconColors {
    o3_2 getDisabledIcon(boolean enabled, boolean filled, k_2 composer, int changed);

    o3_2 getEmptyIcon(boolean enabled, boolean filled, k_2 composer, int changed);

    o3_2 getFilledIcon(boolean enabled, boolean filled, k_2 composer, int changed);
}
