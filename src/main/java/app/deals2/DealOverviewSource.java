/*
 * Deal overview contract that joins two supertypes and adds getDealSource.
 */
package app.deals2;

import uk0.d1_2;
import uk0.h1_2;
import app.settings.variance.c_2;

public interface DealOverviewSource extends d1_2, c_2 {
    h1_2 getDealSource();
}
